/*
 * Wraps one banner and one interstitial ad behind a single shared instance that is created when
 * the class loads. loadBanner adds a hidden AdView to the given layout and starts its request, and
 * BannerAdListener later reads the bannerView field to make it visible. The interstitial is
 * created on the first load and then reused, so later loads only issue a new request. Every
 * request built here registers the same set of test devices. The pause, resume and destroy calls
 * pass lifecycle events to the banner and do nothing before a banner exists.
 */
package ru.solrevia.skinsconstructor;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    private String testDeviceId1 = "A78AA3317D78E9447785AE45CD8E0424";
    private String testDeviceId2 = "63AAE235FC85F46CF90D75697CA6D213";
    private String testDeviceId3 = "E8851C54ECB593D258307F1F96D8CC6D";
    private String testDeviceId4 = "258E0D2CB27263C6FB635534B6BFCFB4";
    private String testDeviceId5 = "2155678B25099F8D7E646E197D2321F8";
    private String testDeviceId6 = "12F58A3E8C167F0915E06C61D0121921";
    private String testDeviceId7 = "3A9000EDE98FE51C911DEBB73CD64478";
    /**
     * Each entry is added as a test device to every request that buildAdRequest produces.
     */
    private String[] testDeviceIds = {testDeviceId1, testDeviceId2, testDeviceId3, testDeviceId4,
            testDeviceId5, testDeviceId6, testDeviceId7};

    private static AdManager instance = new AdManager();
    private InterstitialAd interstitialAd;
    /**
     * Package-private so that BannerAdListener can reveal it on load; each loadBanner call
     * replaces it.
     */
    AdView bannerView;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    private AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String testId : testDeviceIds) {
            builder.addTestDevice(testId);
        }
        return builder.build();
    }

    public void loadBanner(Context context, LinearLayout layout, String unitId) {
        bannerView = new AdView(context);
        // Stays hidden until BannerAdListener.onAdLoaded shows it, so a failed load takes no space
        // in the layout.
        bannerView.setVisibility(View.GONE);
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(unitId);
        bannerView.setAdListener(new BannerAdListener(this, layout));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        layout.addView(bannerView, params);
        bannerView.loadAd(buildAdRequest());
    }

    public void loadInterstitial(Activity activity) {
        // Created with the first activity passed in; later calls reuse it and only send a new
        // request.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
        }
        interstitialAd.loadAd(buildAdRequest());
    }

    /**
     * Returns at once for a null callback; otherwise it makes sure an interstitial exists, loading
     * one if needed, and installs the callback as its listener.
     */
    public void showInterstitial(Activity activity, AdListener callback) {
        if (callback == null) {
            return;
        }

        if (interstitialAd == null) {
            loadInterstitial(activity);
        }

        interstitialAd.setAdListener(callback);
    }

    /**
     * Returns true only when a loaded ad was actually shown; it returns false when nothing was
     * created yet or the load has not finished.
     */
    public boolean showInterstitialIfLoaded() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }

    public void pauseBanner() {
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    public void resumeBanner() {
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    public void destroyBanner() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

}
