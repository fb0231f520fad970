/*
 * Abstract ViewGroup base for an ad view that exposes accessors for ad size, ad unit id and
 * listener. Each accessor body is throw null, so any call to one raises a NullPointerException.
 */
package com.google.android.gms.ads.view;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.AdsMarker;

@AdsMarker
public abstract class AdContainer
    extends ViewGroup
{
    /**
     * Passes a null Context to the ViewGroup constructor.
     */
    protected AdContainer(){
        super(null);
    }

    public final AdSize getAdSize(){
        throw null;
    }

    public final String getAdUnitId(){
        throw null;
    }

    public final void setAdSize(AdSize adSize){
        throw null;
    }

    public final void setAdUnitId(String adUnitId){
        throw null;
    }

    public final AdListener getAdListener(){
        throw null;
    }

    public final void setAdListener(AdListener adListener){
        throw null;
    }
}
