/*
 * The Enclosed runner runs the two nested classes as separate test classes. Plain runs under plain
 * JUnit and checks quaternion algebra. WithBitmaps runs under Robolectric with native graphics for
 * the bitmap work: it checks how skin faces are cut, how an old 64x32 skin is composed into a
 * texture, and how the renderer maps a pixel read back from GL to a model part.
 */
package ru.solrevia.skinsconstructor.skins.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(Enclosed.class)
public class RenderRulesTest {

    /**
     * The order is w, x, y, z, as the expected arrays below use it.
     */
    private static float[] parts(Quaternion q) {
        return new float[]{q.getW(), q.getX(), q.getY(), q.getZ()};
    }

    public static class Plain {

        @Test
        public void quaternion() {
            // i j = k, j i = -k
            Quaternion i = new Quaternion(0, 1, 0, 0), j = new Quaternion(0, 0, 1, 0);
            // These products are exact, so the tolerance is 0.
            assertArrayEquals(new float[]{0, 0, 0, 1}, parts(i.multiply(j)), 0);
            assertArrayEquals(new float[]{0, 0, 0, -1}, parts(j.multiply(i)), 0);
            // a quarter turn about x; two turns about y add up
            float half = (float) Math.sqrt(0.5);
            // A turn of angle a about a unit axis gives w = cos(a/2) and the axis times sin(a/2);
            // for a quarter turn both come to √0.5.
            assertArrayEquals(new float[]{half, half, 0, 0}, parts(Quaternion.fromAxisAngle(1, 0, 0, (float) Math.PI / 2)), 1e-6f);
            // Turns about the same axis add: 0.3 + 0.4 = 0.7.
            assertArrayEquals(parts(Quaternion.fromAxisAngle(0, 1, 0, 0.7f)),
                    parts(Quaternion.fromAxisAngle(0, 1, 0, 0.3f).multiply(Quaternion.fromAxisAngle(0, 1, 0, 0.4f))), 1e-6f);
            // The length of (3, 0, 4, 0) is 5, which gives 0.6 and 0.8.
            assertArrayEquals(new float[]{0.6f, 0, 0.8f, 0}, parts(new Quaternion(3, 0, 4, 0).normalize()), 1e-6f);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class WithBitmaps {

        // Every pixel a colour of its own.
        private static Bitmap skin() {
            Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 64; y++)
                for (int x = 0; x < 64; x++)
                    skin.setPixel(x, y, 0xFF000000 | x << 16 | y << 8);
            return skin;
        }

        @Test
        public void cutSkinParts() {
            Bitmap skin = skin();
            HashMap<String, Bitmap> head = SkinTextures.cutSkinParts(skin, "STEVE", "SKIN_HEAD", false);
            // The head's front starts at (8, 8), so its pixel (1, 2) comes from (9, 10).
            assertEquals(skin.getPixel(9, 10), head.get("FRONT").getPixel(1, 2));
            // the bottom (16, 0, 8, 8) upside down
            assertEquals(skin.getPixel(17, 7), head.get("BOTTOM").getPixel(1, 0));

            HashMap<String, Bitmap> arm = SkinTextures.cutSkinParts(skin, "ALEX", "SKIN_ARM_R", false);
            // The slim arm is 3 pixels wide on these faces, and its side faces are 4 wide.
            for (String face : new String[]{"TOP", "FRONT", "BACK", "BOTTOM"})
                assertEquals(face, 3, arm.get(face).getWidth());
            assertEquals(4, arm.get("LEFT").getWidth());
            // The right arm's faces run side by side from x = 40: right 40–43, front 44–46, left
            // 47–50, back 51–53, so the back's first pixel is (51, 20).
            assertEquals(skin.getPixel(51, 20), arm.get("BACK").getPixel(0, 0));
        }

        @Test
        public void composeTextureKeepsSlimArmsInPlace() {
            // Only the top 32 rows are kept, which gives the old 64x32 layout.
            Bitmap classic = Bitmap.createBitmap(skin(), 0, 0, 64, 32);
            Bitmap texture = SkinTextures.composeTexture(classic, "ALEX");
            // the right arm: right, front, left and back faces from x = 40, its bottom from 47
            for (int x = 40; x < 54; x++)
                for (int y = 20; y < 32; y++)
                    assertEquals(classic.getPixel(x, y), texture.getPixel(x, y));
            for (int x = 47; x < 50; x++)
                assertEquals(classic.getPixel(x, 16), texture.getPixel(x, 16));
        }

        @Test
        public void picking() {
            int[] red = new int[1], read = new int[2];
            // The GL proxy records the x and y passed to glReadPixels and writes into the output
            // buffer a pixel whose red is red[0] and whose alpha is 255; every other call gets
            // nothing's default.
            GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("glReadPixels")) {
                    read[0] = (int) args[0];
                    read[1] = (int) args[1];
                    ((ByteBuffer) args[6]).put(0, (byte) red[0]).put(3, (byte) 255);
                }
                return ShadowGLSurfaceView.nothing(method.getReturnType());
            });
            SkinRenderer renderer = new SkinRenderer(null);
            renderer.loadSkin("STEVE", skin());
            // The surface is 100 wide and 200 high.
            renderer.onSurfaceChanged(gl, 100, 200);

            // a blank pixel (-1), then each part's colour
            for (int part = -1; part < SkinRenderer.PARTS.length; part++) {
                // The test expects red 0 to read as no part (-1) and red 40 × (n + 1) to read as
                // part n; part 2, for instance, is red 120.
                red[0] = (part + 1) * 40;
                // The point (10, 20) is in view coordinates, counted from the top, so the expected
                // read is at y = 200 - 1 - 20 = 179.
                renderer.setPickPoint(new float[]{10, 20});
                renderer.onDrawFrame(gl);
                assertEquals(part, renderer.selectedIndex);
                assertEquals(part < 0 ? null : SkinRenderer.PARTS[part], renderer.getSelectedPartName());
                // The pick request is cleared once a frame has served it.
                assertFalse(renderer.pickRequested);
                // GL rows run from the bottom up
                assertArrayEquals(new int[]{10, 179}, read);
            }
        }
    }
}
