/*
 * Runs once before the grid's next draw: it points the shared element callback at the image of the
 * cell at exitPosition. It then starts the postponed enter transition, or defers that until the
 * icons finish loading.
 */
package ru.solrevia.skinsconstructor;

import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

class SharedElementPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final MainActivity activity;
    final MainActivity.CustomSharedElementCallback callback;

    SharedElementPreDrawListener(MainActivity activity, MainActivity.CustomSharedElementCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so that it runs only for this one draw.
        activity.recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);

        // Update the shared element from the view state
        final RecyclerView.ViewHolder holder =
                activity.recyclerView.findViewHolderForAdapterPosition(MainActivity.exitPosition);
        // The holder is null when that position is not laid out, in which case setSharedView is
        // skipped.
        if (holder instanceof SkinsAdapter.GridViewHolder) {
            callback.setSharedView(((SkinsAdapter.GridViewHolder) holder).imageView);
        }

        // While icons are still pending, reenterPending makes GridIconListener.onAllLoaded start
        // the transition later.
        if (activity.thumbnailLoader.pendingPaths.size() == 0) {
            activity.startPostponedEnterTransition();
        } else {
            activity.reenterPending = true;
        }

        // Returning true lets the current frame draw.
        return true;
    }
}
