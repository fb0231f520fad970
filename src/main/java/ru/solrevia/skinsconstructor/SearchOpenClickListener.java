/*
 * Opens the search bar: it swaps the title layout for the search layout, focuses the search field
 * and asks for the soft keyboard.
 */
package ru.solrevia.skinsconstructor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

class SearchOpenClickListener implements View.OnClickListener {

    final MainActivity activity;
    final LinearLayout titleLayout;
    final LinearLayout searchLayout;

    SearchOpenClickListener(MainActivity activity, LinearLayout titleLayout, LinearLayout searchLayout) {
        this.activity = activity;
        this.titleLayout = titleLayout;
        this.searchLayout = searchLayout;
    }

    @Override
    public void onClick(View v) {
        titleLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);

        // Focus is requested before showSoftInput, because the input method shows the keyboard for
        // the focused view.
        activity.searchField.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT only asks for the keyboard; the system may decline rather than force
            // it open.
            manager.showSoftInput(activity.searchField, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
