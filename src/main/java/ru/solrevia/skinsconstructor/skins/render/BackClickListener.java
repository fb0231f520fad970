package ru.solrevia.skinsconstructor.skins.render;

import android.view.View;

import ru.solrevia.skinsconstructor.AdManager;

class BackClickListener implements View.OnClickListener {

    final View3DActivity activity;

    BackClickListener(View3DActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity stays open whenever showInterstitialIfLoaded returns true; this listener then
     * never finishes it.
     */
    @Override
    public void onClick(View v) {
        // close the activity only if the ad manager did not take over
        if (!AdManager.getInstance().showInterstitialIfLoaded())
            activity.finish();
    }
}
