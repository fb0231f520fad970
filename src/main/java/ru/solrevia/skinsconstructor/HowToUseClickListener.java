/*
 * Click listener that opens the how-to-use screen through MainActivity.showHowToUse.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;

class HowToUseClickListener implements View.OnClickListener {

    final MainActivity activity;

    HowToUseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showHowToUse();
    }
}
