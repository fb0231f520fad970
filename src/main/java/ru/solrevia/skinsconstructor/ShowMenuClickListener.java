/*
 * Forwards a click on its view to SkinActivity.showMenu, passing that view along.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;

class ShowMenuClickListener implements View.OnClickListener {
    final SkinActivity activity;


    ShowMenuClickListener(SkinActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.showMenu(view);
    }
}
