/*
 * Listens to the banner that AdManager.loadBanner creates. On a successful load it makes the
 * manager's banner visible and brings the hosting layout to the front. A failed load only calls
 * the base class, so the banner stays hidden.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {

    final AdManager adManager;
    final LinearLayout layout;

    BannerAdListener(AdManager manager, LinearLayout layout) {
        this.adManager = manager;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (adManager.bannerView != null) {
            adManager.bannerView.setVisibility(View.VISIBLE);
            layout.bringToFront();
        }
    }
}
