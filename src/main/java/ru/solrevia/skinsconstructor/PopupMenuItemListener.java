/*
 * Maps popup menu item ids to MainActivity actions: favorites, rating, sharing and opening the
 * website.
 */
package ru.solrevia.skinsconstructor;

import android.view.MenuItem;
import android.widget.PopupMenu;

import ru.solrevia.animatronicsskins.R;

class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final MainActivity activity;

    PopupMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any id other than these four is ignored.
        switch (item.getItemId()) {
            case R.id.action_favorite:
                activity.showFavorites();
                break;

            case R.id.action_more:
                activity.rateApp();
                break;

            case R.id.action_share:
                activity.shareApp();
                break;

            case R.id.action_site:
                activity.openWebsite();
                break;
        }

        // Returns false even for handled items, so the click is reported as not consumed.
        return false;
    }
}
