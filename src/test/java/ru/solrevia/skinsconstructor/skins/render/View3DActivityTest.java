/*
 * Tests View3DActivity with its GL work run by the shadow GLSurfaceView's thread. start builds the
 * activity with PNG bytes and a name as extras, brings it to visible, and waits until the
 * renderer's partRotations array is replaced. controller is static and keeps the last activity
 * built, so the banner test can drive that activity's lifecycle. The tests cover loading and
 * upscaling of old skins, turning by touch and double tap, pose buttons, the outer layer, saving a
 * photo, sharing, the banner and back.
 */
package ru.solrevia.skinsconstructor.skins.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.solrevia.animatronicsskins.R;
import ru.solrevia.skinsconstructor.RecordingBanner;
import ru.solrevia.skinsconstructor.SkinUtils;
import ru.solrevia.skinsconstructor.Waits;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class View3DActivityTest {
    private static final int RED = 0xFFFF0000;
    private static ActivityController<View3DActivity> controller;

    // As SkinActivity opens it: the skin's PNG bytes and its name.
    // Waits for the pose worker to click the first button, so that nothing of it outlasts the test.
    private static View3DActivity start(Bitmap skin) {
        Intent intent = new Intent().putExtra("EXTRA_FILE", SkinUtils.bitmapToPngBytes(skin)).putExtra("EXTRA_FILENAME", "Alex");
        controller = Robolectric.buildActivity(View3DActivity.class, intent).create();
        // The array is taken after create but before start; the wait compares references, so it
        // ends only when the array is replaced, not when it is changed in place.
        Quaternion[] initial = controller.get().renderer.partRotations;
        View3DActivity activity = controller.start().resume().visible().get();
        Waits.until(() -> activity.renderer.partRotations != initial);
        return activity;
    }

    // One red pixel at (x, y).
    private static View3DActivity start(int height, int x, int y) {
        Bitmap skin = Bitmap.createBitmap(64, height, Bitmap.Config.ARGB_8888);
        skin.setPixel(x, y, RED);
        return start(skin);
    }

    private static View3DActivity start() {
        return start(64, 0, 0);
    }

    private static void touch(View3DActivity activity, int action, float x) {
        // Every touch is at y = 100, so moves only change x.
        activity.view3D.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
    }

    // Taps once this many milliseconds of the clock's second have gone by.
    private static void tapAt(View3DActivity activity, int millisOfSecond) throws InterruptedException {
        // floorMod gives the time until the clock's millisecond-of-second next reaches the target;
        // at ...400, a target of 850 sleeps 450 ms, and a target of 150 sleeps 750 ms.
        Thread.sleep(Math.floorMod(millisOfSecond - System.currentTimeMillis(), 1000));
        touch(activity, MotionEvent.ACTION_DOWN, 100);
        touch(activity, MotionEvent.ACTION_UP, 100);
    }

    @Test
    public void view3D() throws InterruptedException {
        // A pixel set in the skin is still there after loading.
        assertEquals(RED, start(64, 9, 9).renderer.skin.getPixel(9, 9));
        // a high resolution skin is scaled down
        Bitmap large = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        large.eraseColor(RED);
        // The skin is all red, so the pixel is red whatever scale it is shrunk to.
        assertEquals(RED, start(large).renderer.skin.getPixel(9, 9));

        // 64x32: the right leg's front (4, 20) lands flipped in the left leg's front (20..23, 52)
        View3DActivity activity = start(32, 4, 20);
        SkinRenderer renderer = activity.renderer;
        // A 64x32 skin is turned into a 64x64 one.
        assertEquals(64, renderer.skin.getHeight());
        assertEquals(RED, renderer.skin.getPixel(23, 52));

        // turns by itself until touched, then only as dragged
        Waits.until(() -> renderer.modelRotation.getY() != 0);
        touch(activity, MotionEvent.ACTION_DOWN, 100);
        // The reference is kept before the drag, so after the move it must point at a rotation
        // that differs by more than 0.01 in y.
        Quaternion before = renderer.modelRotation;
        touch(activity, MotionEvent.ACTION_MOVE, 150);
        touch(activity, MotionEvent.ACTION_UP, 150);
        Quaternion after = renderer.modelRotation;
        assertNotEquals(before.getY(), after.getY(), 0.01f);
        // The rotation object staying the same across capture is taken to show that the model is
        // no longer turning by itself.
        renderer.capture();
        assertSame(after, renderer.modelRotation);

        // a double tap, though across a second's turn, sets it turning again; taps over half a second apart don't
        tapAt(activity, 850);
        // The two taps are 300 ms apart although they fall on either side of a second's turn.
        tapAt(activity, 150);
        Quaternion tapped = renderer.modelRotation;
        // The rotation is replaced again, so turning has started once more.
        Waits.until(() -> renderer.modelRotation != tapped);
        // This tap comes 650 ms after the last one, so it counts as a single tap and stops the
        // turning.
        tapAt(activity, 800);
        Quaternion stopped = renderer.modelRotation;
        renderer.capture();
        assertSame(stopped, renderer.modelRotation);
    }

    @Test
    public void poses() {
        View3DActivity activity = start();
        SkinRenderer renderer = activity.renderer;
        LinearLayout poses = activity.findViewById(R.id.pose_buttons);
        // There is one button for each preset.
        assertEquals(View3DActivity.rotationPresets.size(), poses.getChildCount());

        // The buttons are tagged with their preset's index.
        poses.findViewWithTag(2).performClick();
        HashMap preset = View3DActivity.rotationPresets.get(2);
        for (int part = 0; part < SkinRenderer.PARTS.length; part++) {
            float[] q = (float[]) preset.get(SkinRenderer.PARTS[part]);
            // Each part is expected to take its preset quaternion divided by its length, read as
            // w, x, y, z.
            float length = (float) Math.sqrt(q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3]);
            Quaternion r = renderer.partRotations[part];
            assertArrayEquals(new float[]{q[0] / length, q[1] / length, q[2] / length, q[3] / length},
                    new float[]{r.getW(), r.getX(), r.getY(), r.getZ()}, 1e-6f);
        }
    }

    @Test
    public void outerLayer() {
        View3DActivity activity = start();
        View clothes = activity.findViewById(R.id.iv_clothes);
        // The outer layer is drawn at first, and each click toggles it.
        assertTrue(activity.renderer.drawOverlay);
        clothes.performClick();
        assertFalse(activity.renderer.drawOverlay);
        clothes.performClick();
        assertTrue(activity.renderer.drawOverlay);
    }

    @Test
    public void savePhoto() {
        View3DActivity activity = start();
        // The permission is granted before the click, so saving goes ahead to its dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.iv_save).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File saved = new File(new File(Environment.getExternalStorageDirectory(), "Saved skins"), "photo_Alex.png");
        Bitmap photo = BitmapFactory.decodeFile(saved.getPath());
        // The photo has the size of the 3D view and is named photo_ followed by the skin's name.
        assertEquals(activity.view3D.getWidth(), photo.getWidth());
        assertEquals(activity.view3D.getHeight(), photo.getHeight());

        // refused for good: a dialog whose button opens the app's settings
        activity.onRequestPermissionsResult(104, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_msg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled so the activity that the button starts gets recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void share() {
        View3DActivity activity = start();
        activity.findViewById(R.id.iv_share).performClick();
        // Sharing first writes images/shared_image.png in the cache, then offers it through a
        // chooser as a content URI.
        assertTrue(new File(activity.getCacheDir(), "images/shared_image.png").isFile());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://ru.solrevia.animatronicsskins", uri.getScheme() + "://" + uri.getAuthority());
    }

    @Test
    public void bannerFollowsTheScreen() {
        start();
        // The banner replaces the loaded one after start, so only the pause and resume that follow
        // reach it, in that order.
        RecordingBanner banner = RecordingBanner.install(controller.get());
        controller.pause().resume();
        assertEquals(Arrays.asList("pause", "resume"), banner.calls);
    }

    @Test
    public void back() {
        View3DActivity activity = start();
        // Back finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
