/*
 * Base for the older native ad types. It holds an extras Bundle, click-handling override flags, a
 * video controller and view references, exposed through final setters and getters. View tracking,
 * impression recording and click handling are hooks whose default bodies do nothing, so a subclass
 * supplies any real behaviour by overriding them. The media view is a protected field that
 * subclasses can assign directly.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.internal.ads.AdsMarker;

import java.util.Map;

@AdsMarker
public abstract class NativeAdBase {
    /**
     * Allocated per instance; getExtras returns this very Bundle, so callers fill it in place
     * rather than through a setter.
     */
    protected Bundle extras = new Bundle();
    protected boolean overrideImageClickHandling;
    protected boolean overrideClickHandling;
    private VideoController videoController;
    protected View mediaView;
    private View overlayView;
    private boolean overrideImpressionRecording;

    public NativeAdBase() {
        super();
    }

    /**
     * Deprecated single-view form; like the other hooks in this class, its default body does
     * nothing.
     */
    @Deprecated
    public void trackView(View view){
        return;
    }

    public void trackViews(View view, Map<String, View> map_1, Map<String, View> map_2){
        return;
    }

    public void untrackView(View view){
        return;
    }

    public void recordImpression(){
        return;
    }

    public final void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    public final void setOverrideImageClickHandling(boolean overrideImageClickHandling) {
        this.overrideImageClickHandling = overrideImageClickHandling;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public final Bundle getExtras(){
        return this.extras;
    }

    public final VideoController getVideoController(){
        return this.videoController;
    }

    public View getMediaView(){
        return this.mediaView;
    }

    public final View getOverlayView(){
        return this.overlayView;
    }

    public boolean getOverrideImpressionRecording(){
        return this.overrideImpressionRecording;
    }

    public final boolean getOverrideClickHandling(){
        return this.overrideClickHandling;
    }

    public final boolean getOverrideImageClickHandling(){
        return this.overrideImageClickHandling;
    }

    public void handleClick(View view){
        return;
    }
}
