/*
 * Carries an icon decoded by IconThread back to the result handler's thread and delivers it only
 * if its request is still current.
 */
package ru.solrevia.skinsconstructor;

import android.graphics.Bitmap;

class DeliverBitmapRunnable implements Runnable {

    final IconThread iconThread;
    final Object key;
    final String url;
    final Bitmap bitmap;

    DeliverBitmapRunnable(IconThread iconThread, Object key, String url, Bitmap bitmap) {
        this.iconThread = iconThread;
        this.key = key;
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        String path = (String) iconThread.pendingPaths.get(key);
        // If the key was requested again with another path, or cleared, while loading, the bitmap
        // is stale and dropped; for example, a recycled holder now waiting for b.png ignores a
        // late a.png.
        if (path != null && path.equals(url)) {
            iconThread.pendingPaths.remove(key);
            iconThread.listener.onIconLoaded(key, bitmap);
            // onAllLoaded fires when this delivery empties the pending map.
            if (iconThread.pendingPaths.size() == 0) {
                iconThread.listener.onAllLoaded();
            }
        }
    }
}
