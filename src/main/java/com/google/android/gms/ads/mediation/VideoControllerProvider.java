/*
 * Lets an implementer expose its InternalVideoController through a single getter.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.ads.InternalVideoController;

public interface VideoControllerProvider{
    InternalVideoController getVideoController();
}
