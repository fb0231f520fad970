// Stand-in for Google Mobile Ads' VideoController: no ad is ever served.
package com.google.android.gms.ads;

public final class VideoController {
}
