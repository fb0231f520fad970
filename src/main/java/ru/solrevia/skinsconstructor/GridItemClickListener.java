/*
 * Forwards a grid cell click to the adapter's click listener, passing the skin, its image view and
 * its index in the unfiltered list.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {

    final SkinsAdapter adapter;
    final Skin skin;

    final SkinsAdapter.GridViewHolder holder;


    GridItemClickListener(SkinsAdapter adapter, Skin skin, SkinsAdapter.GridViewHolder holder) {
        this.adapter = adapter;
        this.skin = skin;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The index comes from allSkins rather than the shown list, so it does not shift while a
        // search filter is active.
        adapter.clickListener.onItemClick(skin, holder.imageView, adapter.allSkins.indexOf(skin));
    }
}
