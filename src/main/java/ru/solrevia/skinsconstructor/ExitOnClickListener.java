/*
 * Finishes the given MainActivity on any click, whichever dialog or button triggered it.
 */
package ru.solrevia.skinsconstructor;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ExitOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
