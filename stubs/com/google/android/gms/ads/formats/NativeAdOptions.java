// Stand-in for Google Mobile Ads' NativeAdOptions: no ad is ever served.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
}
