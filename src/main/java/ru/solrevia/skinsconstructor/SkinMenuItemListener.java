/*
 * Ends SkinActivity with result code 2 on any popup-menu item click and reports the click as
 * handled.
 */
package ru.solrevia.skinsconstructor;

import android.view.MenuItem;
import android.widget.PopupMenu;

class SkinMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final SkinActivity activity;

    SkinMenuItemListener(SkinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The only item: the main screen shows the favourites.
        activity.setResult(2);
        // setResult must come before finish, or the caller gets no result code.
        activity.finish();
        return true;
    }
}
