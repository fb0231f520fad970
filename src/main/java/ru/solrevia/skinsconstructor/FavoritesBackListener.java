package ru.solrevia.skinsconstructor;

import android.view.View;

class FavoritesBackListener implements View.OnClickListener {

    final MainActivity activity;

    FavoritesBackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Back to the full list, as the back key does.
        activity.onBackPressed();
    }
}
