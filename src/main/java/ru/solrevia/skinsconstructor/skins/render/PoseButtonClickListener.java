/*
 * Applies the rotation preset for a clicked pose button. The button's Integer tag is the index
 * into the activity's shared preset list.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.view.View;

class PoseButtonClickListener implements View.OnClickListener {

    final View3DActivity activity;

    PoseButtonClickListener(View3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        final int position = (Integer) view.getTag();
        activity.renderer.applyOffsets(View3DActivity.rotationPresets.get(position));
    }
}
