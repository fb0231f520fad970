/*
 * Passes a click on the edit control to the adapter's click listener, which is read at click time,
 * as an editor request for the bound skin.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;

class EditClickListener implements View.OnClickListener {

    final SkinPagerAdapter adapter;
    final Skin skin;

    EditClickListener(SkinPagerAdapter adapter, Skin skin) {
        this.adapter = adapter;
        this.skin = skin;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onEditorClicked(skin);
    }
}
