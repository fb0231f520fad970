/*
 * Relays a click on a download control to the adapter's click listener, which is read at click
 * time, as a download request for one skin.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;

import java.io.File;

class DownloadClickListener implements View.OnClickListener {

    final SkinPagerAdapter adapter;
    final File file;
    final Skin skin;

    DownloadClickListener(SkinPagerAdapter adapter, File file, Skin skin) {
        this.adapter = adapter;
        this.file = file;
        this.skin = skin;
    }

    @Override
    public void onClick(View v) {
        // The path comes from the File given at construction, not from skin.fileName.
        adapter.clickListener.onDownloadRequested(skin.name, file.getPath());
    }
}
