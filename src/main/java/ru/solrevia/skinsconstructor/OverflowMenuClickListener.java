/*
 * Passes the clicked view to MainActivity.showOverflowMenu, which shows the overflow menu.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;

class OverflowMenuClickListener implements View.OnClickListener {

    final MainActivity activity;

    OverflowMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showOverflowMenu(v);
    }
}
