// Stand-in for Google Mobile Ads' internal video controller: no ad is ever served.
package com.google.android.gms.internal.ads;

public interface InternalVideoController {
}
