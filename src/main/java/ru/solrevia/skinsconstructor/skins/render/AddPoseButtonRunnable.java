/*
 * Adds one inflated pose button to the pose row on the UI thread, with weight 1 and the row's full
 * height.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.view.View;
import android.widget.LinearLayout;

class AddPoseButtonRunnable implements Runnable {

    final LinearLayout layout;
    final View view;
    final PoseButtonsLoader owner;

    AddPoseButtonRunnable(PoseButtonsLoader owner, LinearLayout layout, View view) {
        this.owner = owner;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void run() {
        // addView has to come first. The view was inflated without a parent, so it has
        // LinearLayout params for the cast below to use only after LinearLayout generates its
        // defaults.
        layout.addView(view);
        // set layout params
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = 1;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
    }
}
