/*
 * Static helpers that convert dp to pixels, make mutable bitmap copies and encode bitmaps as PNG
 * bytes.
 */
package ru.solrevia.skinsconstructor;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public abstract class SkinUtils {

    public static int dpToPx(Context context, float dp) {
        // Scales by display density and rounds to the nearest pixel: at density 1.5, 10 dp gives
        // 15 px and 3 dp gives 4.5, rounded to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // Mutable ARGB_8888 copy, whatever the source's config.
    public static Bitmap copyBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
}
