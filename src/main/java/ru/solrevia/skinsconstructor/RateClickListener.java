/*
 * Calls MainActivity.rateApp on any click, regardless of which dialog button was pressed.
 */
package ru.solrevia.skinsconstructor;

import android.content.DialogInterface;

class RateClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rateApp();
    }
}
