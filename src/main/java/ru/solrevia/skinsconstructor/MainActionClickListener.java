package ru.solrevia.skinsconstructor;

import android.content.DialogInterface;

class MainActionClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rateApp();
    }
}
