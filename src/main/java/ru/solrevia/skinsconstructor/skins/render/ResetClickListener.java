package ru.solrevia.skinsconstructor.skins.render;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

    final View3DActivity activity;

    ResetClickListener(View3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleOuterLayer();
    }
}
