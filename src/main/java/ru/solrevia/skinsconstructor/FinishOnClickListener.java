/*
 * Finishes the given MainActivity on any click, ignoring which dialog or which button fired it.
 */
package ru.solrevia.skinsconstructor;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    FinishOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
