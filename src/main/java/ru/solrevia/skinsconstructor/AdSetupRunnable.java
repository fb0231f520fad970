/*
 * Starts ad loading for MainActivity: it puts a banner into the ad_view layout using the banner
 * unit id, then loads the interstitial.
 */
package ru.solrevia.skinsconstructor;

import ru.solrevia.animatronicsskins.R;

class AdSetupRunnable implements Runnable {

    final MainActivity activity;

    AdSetupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.getInstance().loadBanner(activity, activity.findViewById(R.id.ad_view),
                AdUnitIds.bannerAdUnitId);
        AdManager.getInstance().loadInterstitial(activity);
    }
}
