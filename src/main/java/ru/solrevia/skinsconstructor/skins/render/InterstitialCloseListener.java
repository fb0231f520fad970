/*
 * Ad listener that, once the interstitial is closed, loads a fresh interstitial for later and then
 * finishes the activity that showed it.
 */
package ru.solrevia.skinsconstructor.skins.render;

import com.google.android.gms.ads.AdListener;

import ru.solrevia.skinsconstructor.AdManager;

class InterstitialCloseListener extends AdListener {

    final AdLoadRunnable owner;

    InterstitialCloseListener(AdLoadRunnable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        AdManager.getInstance().loadInterstitial(owner.activity);
        owner.activity.finish();
    }
}
