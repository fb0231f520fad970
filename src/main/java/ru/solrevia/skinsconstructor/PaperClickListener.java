/*
 * Passes a click on the paper control to the adapter's click listener, which is read at click
 * time, together with the bound skin.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;

class PaperClickListener implements View.OnClickListener {

    final SkinPagerAdapter adapter;
    final Skin skin;

    PaperClickListener(SkinPagerAdapter adapter, Skin skin) {
        this.adapter = adapter;
        this.skin = skin;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onPaperClicked(skin);
    }
}
