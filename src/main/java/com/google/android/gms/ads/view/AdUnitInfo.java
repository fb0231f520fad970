/*
 * Deprecated holder whose getAdUnitId throws a NullPointerException when called.
 */
package com.google.android.gms.ads.view;

@Deprecated
public abstract class AdUnitInfo
{
    public final String getAdUnitId(){
        throw null;
    }
}
