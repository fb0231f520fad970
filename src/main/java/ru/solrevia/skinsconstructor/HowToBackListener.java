package ru.solrevia.skinsconstructor;

import android.view.View;

class HowToBackListener implements View.OnClickListener {

    final MainActivity activity;

    HowToBackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Back to the full list, as the back key does.
        activity.onBackPressed();
    }
}
