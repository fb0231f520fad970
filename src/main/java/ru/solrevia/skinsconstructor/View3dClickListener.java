/*
 * Passes a click on the 3D-view control to the adapter's click listener, which is read at click
 * time, as a selection of the bound skin.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;

class View3dClickListener implements View.OnClickListener {

    final SkinPagerAdapter adapter;
    final Skin skin;

    View3dClickListener(SkinPagerAdapter adapter, Skin skin) {
        this.adapter = adapter;
        this.skin = skin;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onSkinSelected(skin);
    }
}
