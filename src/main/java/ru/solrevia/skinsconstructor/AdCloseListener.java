/*
 * When the interstitial ad is closed, asks AdManager to load an interstitial again, then opens
 * SkinActivity's viewer.
 */
package ru.solrevia.skinsconstructor;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final SkinActivity activity;


    AdCloseListener(SkinActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdClosed() {
        AdManager.getInstance().loadInterstitial(activity);
        activity.openViewer();
    }
}
