/*
 * Callbacks an implementer receives for ad loading, display, click, reward, video-end and close
 * events; a load failure arrives as an int code.
 */
package com.google.android.gms.ads.event;

public interface AdEventListener {
    void onAdClosed();

    void onRewarded(AdInfo paramAdInfo);

    void onAdClicked();

    void onAdImpression();

    void onAdLoaded();

    void onAdLeftApplication();

    void onAdFailedToLoad(int paramInt);

    void onVideoEnd();
}
