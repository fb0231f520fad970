/*
 * Caches bitmaps in an LRU keyed by string, with capacity measured in bytes because sizeOf returns
 * each bitmap's byte count; cacheBitmapIfAbsent keeps an existing entry rather than replacing it.
 */
package ru.solrevia.skinsconstructor;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache extends LruCache<String, Bitmap> {

    public BitmapCache(int maxMemorySize) {
        super(maxMemorySize);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }

    public void cacheBitmapIfAbsent(String key, Bitmap bitmap) {
        if (getBitmap(key) == null) {
            put(key, bitmap);
        }
    }
}
