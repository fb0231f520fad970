/*
 * Receives IconThread results for the skin grid: each icon is set on its view holder. When nothing
 * is left pending, it starts a postponed enter transition if the activity flagged one as waiting.
 */
package ru.solrevia.skinsconstructor;

import android.graphics.Bitmap;
import android.os.Build;

class GridIconListener implements IconThread.IconThreadListener<SkinsAdapter.GridViewHolder> {

    final MainActivity activity;

    GridIconListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllLoaded() {
        if (activity.reenterPending) {
            // The postponed transition API exists only from Lollipop on. Below that only the flag
            // is reset, and clearing it stops a later onAllLoaded from starting the transition
            // again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.startPostponedEnterTransition();
            }
            activity.reenterPending = false;
        }
    }

    @Override
    public void onIconLoaded(SkinsAdapter.GridViewHolder holder, Bitmap bitmap) {
        holder.setBitmap(bitmap);
    }
}
