package ru.solrevia.skinsconstructor.skins.render;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.solrevia.animatronicsskins.R;
import ru.solrevia.skinsconstructor.SkinUtils;
import ru.solrevia.skinsconstructor.Waits;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class View3DActivityTest {

    @Test
    public void poses() throws Exception {
        Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent().putExtra("EXTRA_FILE", SkinUtils.bitmapToPngBytes(skin)).putExtra("EXTRA_FILENAME", "Alex");
        View3DActivity activity = Robolectric.buildActivity(View3DActivity.class, intent).setup().get();
        LinearLayout poses = activity.findViewById(R.id.pose_buttons);
        Waits.until(() -> poses.getChildCount() == 5);
    }
}
