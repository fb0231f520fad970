// Stand-in for Google Mobile Ads' NativeAd: no ad is ever served.
package com.google.android.gms.ads.formats;

public abstract class NativeAd {

    public abstract static class Image {
    }
}
