/*
 * Click handler that has the activity toggle its outer layer on every click.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.view.View;

class OuterLayerClickListener implements View.OnClickListener {

    final View3DActivity activity;

    OuterLayerClickListener(View3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleOuterLayer();
    }
}
