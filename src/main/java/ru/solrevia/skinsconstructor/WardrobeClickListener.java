/*
 * Passes a click on the wardrobe control to the adapter's click listener, which is read at click
 * time, together with the bound skin.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;

class WardrobeClickListener implements View.OnClickListener {

    final SkinPagerAdapter adapter;
    final Skin skin;

    WardrobeClickListener(SkinPagerAdapter adapter, Skin skin) {
        this.adapter = adapter;
        this.skin = skin;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onWardrobeClicked(skin);
    }
}
