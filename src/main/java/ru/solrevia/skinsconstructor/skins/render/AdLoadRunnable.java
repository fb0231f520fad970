/*
 * Loads a banner into the activity's ad container. It then shows an interstitial whose close
 * handler loads the next interstitial and finishes the activity.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.widget.LinearLayout;

import ru.solrevia.animatronicsskins.R;
import ru.solrevia.skinsconstructor.AdManager;
import ru.solrevia.skinsconstructor.AdUnitIds;

class AdLoadRunnable implements Runnable {

    final View3DActivity activity;

    AdLoadRunnable(View3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager adManager = AdManager.getInstance();

        LinearLayout adContainer = activity.findViewById(R.id.ad_view);
        // show banner
        adManager.loadBanner(activity, adContainer, AdUnitIds.adUnitId);

        // Handing this runnable to the close listener lets it reach the activity through its owner
        // field.
        AdManager.getInstance().showInterstitial(activity, new InterstitialCloseListener(this));
    }
}
