/*
 * Base for a unified native ad that carries every asset in one object. The assets are text fields,
 * an icon and image list, price, store, a nullable star rating, an opaque native ad object and an
 * extras Bundle. Each is stored as given by a final setter and read back by a final getter, with
 * the click-handling flags and a video controller kept alongside. Subclasses must implement
 * trackViews. The other tracking hooks and recordImpression default to doing nothing, while
 * getMediaView and hasVideoContent stay overridable.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd.Image;
import com.google.android.gms.internal.ads.AdsMarker;

import java.util.List;
import java.util.Map;

@AdsMarker
public abstract class UnifiedNativeAdBase {
    private VideoController videoController;
    private View mediaView;
    private Image icon;
    private String headline;
    /**
     * Boxed so that null can mean no rating, whereas a primitive field would read 0.0.
     */
    private Double starRating;
    private String store;
    private String price;
    private View overlayView;
    /**
     * Untyped holder: getNativeAd returns exactly what setNativeAd stored, and callers must cast
     * it themselves.
     */
    private Object nativeAd;
    private List<Image> images;
    private String body;
    private String callToAction;
    private String advertiser;
    /**
     * Created with the object and never reassigned here; getExtras returns this same Bundle, so
     * entries are added to it in place.
     */
    private Bundle extras = new Bundle();
    private boolean hasVideoContent;
    private boolean overrideClickHandling;
    private boolean overrideImageClickHandling;

    public UnifiedNativeAdBase() {
        super();
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    /**
     * Abstract, so each concrete subclass has to implement it; it takes a View followed by two
     * String-to-View maps.
     */
    public abstract void trackViews(View map, Map<String, View> adChoicesView, Map<String, View> nonClickableAssetViews);

    public final void setBody(String body) {
        this.body = body;
    }

    /**
     * This hook and the two below return at once unless a subclass overrides them.
     */
    public void untrackView(View view){
        return;
    }

    public void recordImpression(){
        return;
    }

    public void trackView(View view){
        return;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final void setIcon(Image icon) {
        this.icon = icon;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getImages.
     */
    public final void setImages(List<Image> images) {
        this.images = images;
    }

    public final String getAdvertiser() {
        return this.advertiser;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final Bundle getExtras() {
        return this.extras;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final Image getIcon() {
        return this.icon;
    }

    public final List<Image> getImages() {
        return this.images;
    }

    public final Object getNativeAd() {
        return this.nativeAd;
    }

    public final View getOverlayView() {
        return this.overlayView;
    }

    public final void setNativeAd(Object nativeAd) {
        this.nativeAd = nativeAd;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public final void setOverrideImageClickHandling(boolean overrideImageClickHandling) {
        this.overrideImageClickHandling = overrideImageClickHandling;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final String getPrice() {
        return this.price;
    }

    public final Double getStarRating() {
        return this.starRating;
    }

    public final String getStore() {
        return this.store;
    }

    /**
     * Non-final, so a subclass can override this and getMediaView below to report its own state.
     */
    public boolean hasVideoContent(){
        return this.hasVideoContent;
    }

    public View getMediaView(){
        return this.mediaView;
    }

    public final boolean getOverrideImageClickHandling(){
        return this.overrideImageClickHandling;
    }

    public final boolean getOverrideClickHandling(){
        return this.overrideClickHandling;
    }

    public final void setVideoController(VideoController videoController){
        this.videoController = videoController;
        return;
    }

    public final VideoController getVideoController() {
        return this.videoController;
    }
}
