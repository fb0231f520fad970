/*
 * Decodes icon images from file paths on a background HandlerThread, scales them to a fixed height
 * and posts them to a result handler. requestIcon records the latest path per key in pendingPaths
 * and queues a message. The worker decodes the file or takes it from BitmapCache, then posts a
 * DeliverBitmapRunnable, which hands the bitmap to the listener only if that path is still
 * current. Because keys can be recycled view holders, a newer request for the same key replaces
 * the old path. The thread must be started and its looper prepared before requestIcon or
 * cancelAll, since workerHandler is created in onLooperPrepared.
 */
package ru.solrevia.skinsconstructor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class IconThread<T> extends HandlerThread {

    /**
     * Read and written from both the worker thread and the result thread, hence the concurrent
     * map; an entry is removed only on delivery or by a request with a null path.
     */
    public ConcurrentMap<T, String> pendingPaths = new ConcurrentHashMap<T, String>();
    IconThreadListener<T> listener;
    private Handler resultHandler;
    private Handler workerHandler;
    private BitmapCache bitmapCache;
    private int iconSize;

    public IconThread(Handler resultHandler, BitmapCache bitmapCache, int iconSize) {
        super("IconThread");
        this.resultHandler = resultHandler;
        this.bitmapCache = bitmapCache;
        this.iconSize = iconSize;
    }

    public void setListener(IconThreadListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void onLooperPrepared() {
        workerHandler = new Handler(new IncomingHandlerCallback());
    }

    private void loadIcon(T key) {
        final String path = pendingPaths.get(key);

        // The request was withdrawn before this message was handled.
        if (path == null) {
            return;
        }

        Bitmap bitmap;

        if (bitmapCache.getBitmap(path) == null) {
            bitmap = BitmapFactory.decodeFile(path);
            // A file that cannot be decoded is skipped and nothing is posted, so its key stays in
            // pendingPaths.
            if (bitmap == null) {
                return;
            }
            // Scales to iconSize height while keeping the aspect ratio in integer math; for
            // example, 64x128 with iconSize 96 becomes 48x96.
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * iconSize /
                    bitmap.getHeight(), iconSize, true);
            bitmapCache.cacheBitmapIfAbsent(path, bitmap);
        } else {
            bitmap = bitmapCache.getBitmap(path);
        }

        resultHandler.post(new DeliverBitmapRunnable(this, key, path, bitmap));
    }

    public void requestIcon(T key, String path) {
        if (path == null) {
            // A null path cancels the request: any message already queued for the key finds no
            // path and returns.
            pendingPaths.remove(key);
        } else {
            pendingPaths.put(key, path);
            workerHandler.obtainMessage(0, key)
                    .sendToTarget();
        }
    }

    public void cancelAll() {
        // Drops every queued load but leaves pendingPaths as it is.
        workerHandler.removeMessages(0);
    }

    public interface IconThreadListener<T> {

        void onIconLoaded(T key, Bitmap bitmap);

        void onAllLoaded();
    }

    class IncomingHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                T key = (T) msg.obj;
                loadIcon(key);
            }
            return true;
        }
    }
}
