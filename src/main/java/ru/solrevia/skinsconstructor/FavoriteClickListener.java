/*
 * Relays a favourite-toggle click for one skin to the adapter's click listener, which is read at
 * click time rather than at construction.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;
import android.widget.ImageView;

class FavoriteClickListener implements View.OnClickListener {

    final SkinPagerAdapter adapter;
    final Skin skin;
    final ImageView icon;

    FavoriteClickListener(SkinPagerAdapter adapter, Skin skin, ImageView icon) {
        this.adapter = adapter;
        this.skin = skin;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // Passes the captured icon view along with the skin and leaves any change to that icon to
        // the listener.
        adapter.clickListener.onFavoriteToggled(skin, icon);
    }
}
