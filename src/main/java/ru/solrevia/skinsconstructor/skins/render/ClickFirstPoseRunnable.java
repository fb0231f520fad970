/*
 * Clicks the button tagged 0, so the first pose preset is applied. Posts run in order, so every
 * earlier queued button is already in the row.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.widget.LinearLayout;

class ClickFirstPoseRunnable implements Runnable {

    final LinearLayout layout;
    final PoseButtonsLoader owner;

    ClickFirstPoseRunnable(PoseButtonsLoader owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.findViewWithTag(0).performClick();
    }
}
