/*
 * Extends MediationExtras with native-ad settings: per-type click flags in a String-to-Boolean
 * map, video options, and boolean switches for muting, custom clicks, images and video.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.Map;

public interface ExtendedMediationInfo extends MediationExtras {

    Map<String, Boolean> getClickTypes();

    NativeAdOptions getVideoOptions();

    boolean isMuted();

    boolean hasCustomClick();

    boolean isRequestingImages();

    boolean isVideoContent();

}
