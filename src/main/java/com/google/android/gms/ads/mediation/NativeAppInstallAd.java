/*
 * Native app-install ad model that extends NativeAdBase with headline, body, call-to-action and
 * advertiser strings, a logo image and a list of images. Each asset is written by a final setter
 * and read back unchanged by its final getter. Nothing is validated, so unset fields read as null.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd.Image;

import java.util.List;

public class NativeAppInstallAd
        extends NativeAdBase {
    private String headline;
    private List<Image> images;
    private String body;
    private Image logo;
    private String callToAction;
    private String advertiser;

    public NativeAppInstallAd() {
        super();
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear in
     * getImages.
     */
    public final void setImages(List<Image> images) {
        this.images = images;
    }

    public final void setLogo(Image logo) {
        this.logo = logo;
    }

    public final String getAdvertiser() {
        return this.advertiser;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final String getBody() {
        return this.body;
    }

    public final List<Image> getImages() {
        return this.images;
    }

    public final Image getLogo() {
        return this.logo;
    }
}
