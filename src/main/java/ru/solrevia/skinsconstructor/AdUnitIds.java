/*
 * Holds ad identifiers as static strings; AdManager reads interstitialAdUnitId and AdSetupRunnable
 * passes bannerAdUnitId.
 */
package ru.solrevia.skinsconstructor;

public abstract class AdUnitIds {

	static String appId = "YOUR_ADMOB_APP_ID";
	static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	static String rewardAdUnitId = "YOUR_REWARD_AD_UNIT_ID";
	static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static String adUnitId = "YOUR_AD_UNIT_ID";

}
