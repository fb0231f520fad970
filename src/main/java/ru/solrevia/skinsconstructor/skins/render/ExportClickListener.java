/*
 * Click handler that asks the activity to share the current image each time its view is clicked.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.view.View;

class ExportClickListener implements View.OnClickListener {

    final View3DActivity activity;

    ExportClickListener(View3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareImage();
    }
}
