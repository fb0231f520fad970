/*
 * Describes a reward as a type string plus an integer amount.
 */
package com.google.android.gms.ads.event;

public interface AdInfo{

    String getType();

    int getAmount();
}
