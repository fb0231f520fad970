/*
 * Closes the search bar: it hides the search layout, shows the title layout, empties the search
 * field, hides the soft keyboard and clears the field's focus.
 */
package ru.solrevia.skinsconstructor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

class SearchCloseClickListener implements View.OnClickListener {

    final MainActivity activity;
    final LinearLayout searchLayout;
    final LinearLayout titleLayout;

    SearchCloseClickListener(MainActivity activity, LinearLayout searchLayout, LinearLayout titleLayout) {
        this.activity = activity;
        this.searchLayout = searchLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    public void onClick(View v) {
        searchLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        activity.searchField.setText("");

        // The service lookup can return null, so the keyboard is hidden only when a manager is
        // available.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(activity.searchField.getWindowToken(), 0);
        }

        // The keyboard is hidden first, while the field still holds focus in its window.
        activity.searchField.clearFocus();
    }
}
