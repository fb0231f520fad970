/*
 * Cuts and rebuilds skin textures whose parts are looked up by keys such as
 * "SKIN_ARM_L_FRONT_2ND", each mapped to an {x, y, width, height} rectangle. getPartRegions holds
 * the rectangles of the 64x64 layout, with first and second layer areas for every part.
 * getPartRegionsClassic holds source rectangles that all lie in the top 32 rows, with left limbs
 * read from the right limb areas. composeTexture copies each classic rectangle to its 64x64 spot,
 * and cutSkinParts slices the six faces of one part for rendering. All methods are static and keep
 * no mutable state.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class SkinTextures {
    /**
     * Face suffixes in the order cutSkinParts builds keys; each part in both region tables has one
     * entry per suffix.
     */
    private static String[] faces = new String[]{"TOP", "RIGHT", "FRONT", "LEFT", "BACK", "BOTTOM"};
    private static SkinTextures instance = new SkinTextures();

    private SkinTextures() {
    }

    /**
     * Returns a mirrored copy of src; a null type matches neither branch and returns src itself.
     */
    public static Bitmap flipBitmap(Bitmap src, SkinTextures.Direction type) {
        Matrix matrix = new Matrix();
        if (type == SkinTextures.Direction.VERTICAL) {
            // Scaling y by -1 flips rows top to bottom; createBitmap moves the result back into
            // the frame, so no translate is needed.
            matrix.preScale(1.0F, -1.0F);
        } else {
            if (type != SkinTextures.Direction.HORIZONTAL) {
                return src;
            }

            matrix.preScale(-1.0F, 1.0F);
        }

        // Filter true smooths only under non-integer scaling, so a pixel-art face keeps its exact
        // pixels here.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Decodes an image from the app's assets; the caller must check for null.
     */
    public static Bitmap loadAsset(Context context, String filename) {
        Bitmap newBitmap = null;

        try (InputStream inputStream = context.getAssets().open(filename)) {
            newBitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
        }
        // Null when the asset cannot be opened or BitmapFactory cannot decode it; the stream is
        // closed either way by try-with-resources.
        return newBitmap;
    }

    /**
     * Returns a map from face suffix ("TOP", "FRONT", ...) to that face's bitmap, always using the
     * 64x64 table. part must be a key prefix such as "SKIN_HEAD"; any other non-null value finds
     * no rectangle and throws NullPointerException at the first face.
     */
    public static HashMap<String, Bitmap> cutSkinParts(Bitmap source, String model, String part, boolean overlay) {
        HashMap<String, Bitmap> parts = new HashMap<>();
        // model is read with equals, so it must be non-null; the match on "ALEX" is
        // case-sensitive.
        HashMap<String, int[]> partRegions = getPartRegions(model);
        if (part == null) return null;

        for (String face : faces) {
            // Example: part "SKIN_HEAD" with overlay true gives "SKIN_HEAD_TOP_2ND", which maps to
            // {40, 0, 8, 8}.
            String key = part + "_" + face + (overlay ? "_2ND" : "");
            int[] texturePoints = partRegions.get(key);
            Bitmap sourceTexture;
            try {
                // createBitmap throws IllegalArgumentException when the rectangle runs past the
                // source, for example a 64x32 skin asked for the left leg at y 52.
                sourceTexture = Bitmap.createBitmap(source, texturePoints[0], texturePoints[1], texturePoints[2], texturePoints[3]);
            } catch (IllegalArgumentException e) {
                // Fallback is a new ARGB_8888 bitmap of the face's size, fully transparent, so the
                // face is drawn invisible instead of failing.
                sourceTexture = Bitmap.createBitmap(texturePoints[2], texturePoints[3], Bitmap.Config.ARGB_8888);
            }
            // Only BOTTOM faces are flipped vertically; the other five are returned as cut.
            if (key.contains("BOTTOM")) {
                sourceTexture = flipBitmap(sourceTexture, SkinTextures.Direction.VERTICAL);
            }
            parts.put(face, sourceTexture);
        }

        return parts;
    }

    /**
     * Builds a 64x64 texture from a skin in the classic layout; the source must cover x 0–63 and y
     * 0–31, as this loop has no fallback for out-of-range rectangles.
     */
    public static Bitmap composeTexture(Bitmap source, String model) {
        Bitmap newTexture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newTexture);
        Paint paint = new Paint();
        // Both tables are built with the same model, so an ALEX arm's width of 3 matches on both
        // sides.
        HashMap<String, int[]> sourceRegions = getPartRegionsClassic(model);
        HashMap<String, int[]> destRegions = getPartRegions(model);

        // HashMap order is unspecified, but the destination rectangles do not overlap, so drawing
        // order does not change the result.
        for (Map.Entry<String, int[]> part : sourceRegions.entrySet()) {
            String key = part.getKey();
            int[] texturePoints = part.getValue();
            Bitmap sourceTexture = Bitmap.createBitmap(source, texturePoints[0], texturePoints[1], texturePoints[2], texturePoints[3]);

            // Classic left arm and left leg keys read the right limb areas, so each copied face is
            // mirrored. Example: "SKIN_ARM_L_FRONT" is read from {44, 20, 4, 12}, flipped, and
            // drawn at (36, 52).
            if (key.contains("_L_"))
                sourceTexture = SkinTextures.flipBitmap(sourceTexture, SkinTextures.Direction.HORIZONTAL);
            // Every classic key also exists in the 64x64 table, so this lookup finds a rectangle
            // for each entry.
            int[] destPoints = destRegions.get(key);
            Log.d("TRANSFORM", "64 Texture Key " + key + " Points " + destPoints[0] + ", " + destPoints[1] + ", " + destPoints[2] + ", " + destPoints[3]);

            // Drawn at the rectangle's top-left corner with no scaling; the destination size is
            // given by the cut bitmap itself.
            canvas.drawBitmap(sourceTexture, destPoints[0], destPoints[1], paint);
        }

        return newTexture;
    }

    /**
     * Converts dp to pixels with the system display density, truncating toward zero: 3 dp at
     * density 2.625 gives 7.875, returned as 7.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    public static HashMap<String, int[]> getPartRegions(String model) {
        // -1 for ALEX narrows arm faces from 4 to 3 pixels and moves the faces after the front one
        // left by a pixel. Example: ALEX "SKIN_ARM_R_BACK" becomes {51, 20, 3, 12}.
        int ALEX_OFFSET;
        if (model.equals("ALEX"))
            ALEX_OFFSET = -1;
        else
            ALEX_OFFSET = 0;

        HashMap<String, int[]> regions = new HashMap<>();

        regions.put("SKIN_HEAD_FRONT", new int[]{8, 8, 8, 8});//head
        regions.put("SKIN_HEAD_LEFT", new int[]{16, 8, 8, 8});
        regions.put("SKIN_HEAD_BACK", new int[]{24, 8, 8, 8});
        regions.put("SKIN_HEAD_RIGHT", new int[]{0, 8, 8, 8});
        regions.put("SKIN_HEAD_BOTTOM", new int[]{16, 0, 8, 8});
        regions.put("SKIN_HEAD_TOP", new int[]{8, 0, 8, 8});

        regions.put("SKIN_BODY_FRONT", new int[]{20, 20, 8, 12});//body
        regions.put("SKIN_BODY_LEFT", new int[]{28, 20, 4, 12});
        regions.put("SKIN_BODY_BACK", new int[]{32, 20, 8, 12});
        regions.put("SKIN_BODY_RIGHT", new int[]{16, 20, 4, 12});
        regions.put("SKIN_BODY_BOTTOM", new int[]{28, 16, 8, 4});
        regions.put("SKIN_BODY_TOP", new int[]{20, 16, 8, 4});

        // Left arm and left leg have their own areas in the lower half, y 48 to 63, apart from the
        // right limbs.
        regions.put("SKIN_ARM_L_FRONT", new int[]{36, 52, 4 + ALEX_OFFSET, 12});// ARM_L_FRONT (first layer)
        regions.put("SKIN_ARM_L_LEFT", new int[]{40 + ALEX_OFFSET, 52, 4, 12});
        regions.put("SKIN_ARM_L_BACK", new int[]{44 + ALEX_OFFSET, 52, 4 + ALEX_OFFSET, 12});
        regions.put("SKIN_ARM_L_RIGHT", new int[]{32, 52, 4, 12});
        regions.put("SKIN_ARM_L_BOTTOM", new int[]{40 + ALEX_OFFSET, 48, 4 + ALEX_OFFSET, 4});
        regions.put("SKIN_ARM_L_TOP", new int[]{36, 48, 4 + ALEX_OFFSET, 4});

        regions.put("SKIN_ARM_R_FRONT", new int[]{44, 20, 4 + ALEX_OFFSET, 12});// ARM_R_FRONT (first layer)
        regions.put("SKIN_ARM_R_LEFT", new int[]{48 + ALEX_OFFSET, 20, 4, 12});
        regions.put("SKIN_ARM_R_BACK", new int[]{52 + ALEX_OFFSET, 20, 4 + ALEX_OFFSET, 12});
        regions.put("SKIN_ARM_R_RIGHT", new int[]{40, 20, 4, 12});
        regions.put("SKIN_ARM_R_BOTTOM", new int[]{48 + ALEX_OFFSET, 16, 4 + ALEX_OFFSET, 4});
        regions.put("SKIN_ARM_R_TOP", new int[]{44, 16, 4 + ALEX_OFFSET, 4});


        regions.put("SKIN_LEG_L_FRONT", new int[]{20, 52, 4, 12});// LEG_L_FRONT (first layer)
        regions.put("SKIN_LEG_L_LEFT", new int[]{24, 52, 4, 12});
        regions.put("SKIN_LEG_L_BACK", new int[]{28, 52, 4, 12});
        regions.put("SKIN_LEG_L_RIGHT", new int[]{16, 52, 4, 12});
        regions.put("SKIN_LEG_L_BOTTOM", new int[]{24, 48, 4, 4});
        regions.put("SKIN_LEG_L_TOP", new int[]{20, 48, 4, 4});

        regions.put("SKIN_LEG_R_FRONT", new int[]{4, 20, 4, 12});// LEG_R_FRONT (first layer)
        regions.put("SKIN_LEG_R_LEFT", new int[]{8, 20, 4, 12});
        regions.put("SKIN_LEG_R_BACK", new int[]{12, 20, 4, 12});
        regions.put("SKIN_LEG_R_RIGHT", new int[]{0, 20, 4, 12});
        regions.put("SKIN_LEG_R_BOTTOM", new int[]{8, 16, 4, 4});
        regions.put("SKIN_LEG_R_TOP", new int[]{4, 16, 4, 4});


        // Second layer rectangles for every part, looked up by cutSkinParts when overlay is true.
        regions.put("SKIN_HEAD_FRONT_2ND", new int[]{40, 8, 8, 8});// HEAD_FRONT (second layer)
        regions.put("SKIN_HEAD_LEFT_2ND", new int[]{48, 8, 8, 8});
        regions.put("SKIN_HEAD_BACK_2ND", new int[]{56, 8, 8, 8});
        regions.put("SKIN_HEAD_RIGHT_2ND", new int[]{32, 8, 8, 8});
        regions.put("SKIN_HEAD_BOTTOM_2ND", new int[]{48, 0, 8, 8});
        regions.put("SKIN_HEAD_TOP_2ND", new int[]{40, 0, 8, 8});
        regions.put("SKIN_BODY_FRONT_2ND", new int[]{20, 36, 8, 12});// BODY_FRONT (second layer)
        regions.put("SKIN_BODY_LEFT_2ND", new int[]{28, 36, 4, 12});
        regions.put("SKIN_BODY_BACK_2ND", new int[]{32, 36, 8, 12});
        regions.put("SKIN_BODY_RIGHT_2ND", new int[]{16, 36, 4, 12});
        regions.put("SKIN_BODY_BOTTOM_2ND", new int[]{28, 32, 8, 4});
        regions.put("SKIN_BODY_TOP_2ND", new int[]{20, 32, 8, 4});
        regions.put("SKIN_ARM_L_FRONT_2ND", new int[]{52, 52, 4 + ALEX_OFFSET, 12});// ARM_L_FRONT (second layer)
        regions.put("SKIN_ARM_L_LEFT_2ND", new int[]{56 + ALEX_OFFSET, 52, 4, 12});
        regions.put("SKIN_ARM_L_BACK_2ND", new int[]{60 + ALEX_OFFSET, 52, 4 + ALEX_OFFSET, 12});
        regions.put("SKIN_ARM_L_RIGHT_2ND", new int[]{48, 52, 4, 12});
        regions.put("SKIN_ARM_L_BOTTOM_2ND", new int[]{56 + ALEX_OFFSET, 48, 4 + ALEX_OFFSET, 4});
        regions.put("SKIN_ARM_L_TOP_2ND", new int[]{52, 48, 4 + ALEX_OFFSET, 4});
        regions.put("SKIN_ARM_R_FRONT_2ND", new int[]{44, 36, 4 + ALEX_OFFSET, 12});// ARM_R_FRONT (second layer)
        regions.put("SKIN_ARM_R_LEFT_2ND", new int[]{48 + ALEX_OFFSET, 36, 4, 12});
        regions.put("SKIN_ARM_R_BACK_2ND", new int[]{52 + ALEX_OFFSET, 36, 4 + ALEX_OFFSET, 12});
        regions.put("SKIN_ARM_R_RIGHT_2ND", new int[]{40, 36, 4, 12});
        regions.put("SKIN_ARM_R_BOTTOM_2ND", new int[]{48 + ALEX_OFFSET, 32, 4 + ALEX_OFFSET, 4});
        regions.put("SKIN_ARM_R_TOP_2ND", new int[]{44, 32, 4 + ALEX_OFFSET, 4});
        regions.put("SKIN_LEG_L_FRONT_2ND", new int[]{4, 52, 4, 12});// LEG_L_FRONT (second layer)
        regions.put("SKIN_LEG_L_LEFT_2ND", new int[]{8, 52, 4, 12});
        regions.put("SKIN_LEG_L_BACK_2ND", new int[]{12, 52, 4, 12});
        regions.put("SKIN_LEG_L_RIGHT_2ND", new int[]{0, 52, 4, 12});
        regions.put("SKIN_LEG_L_BOTTOM_2ND", new int[]{8, 48, 4, 4});
        regions.put("SKIN_LEG_L_TOP_2ND", new int[]{4, 48, 4, 4});
        regions.put("SKIN_LEG_R_FRONT_2ND", new int[]{4, 36, 4, 12});// LEG_R_FRONT (second layer)
        regions.put("SKIN_LEG_R_LEFT_2ND", new int[]{8, 36, 4, 12});
        regions.put("SKIN_LEG_R_BACK_2ND", new int[]{12, 36, 4, 12});
        regions.put("SKIN_LEG_R_RIGHT_2ND", new int[]{0, 36, 4, 12});
        regions.put("SKIN_LEG_R_BOTTOM_2ND", new int[]{8, 32, 4, 4});
        regions.put("SKIN_LEG_R_TOP_2ND", new int[]{4, 32, 4, 4});

        return regions;
    }

    /**
     * Same key names as getPartRegions but with classic source rectangles; composeTexture walks
     * this map, so only keys listed here are copied.
     */
    public static HashMap<String, int[]> getPartRegionsClassic(String model) {
        int ALEX_OFFSET; //ТОНКИЕ РУЧКИ
        if (model.equals("ALEX"))
            ALEX_OFFSET = -1;
        else
            ALEX_OFFSET = 0;

        HashMap<String, int[]> regions = new HashMap<>();

        regions.put("SKIN_HEAD_FRONT", new int[]{8, 8, 8, 8});//head
        regions.put("SKIN_HEAD_LEFT", new int[]{16, 8, 8, 8});
        regions.put("SKIN_HEAD_BACK", new int[]{24, 8, 8, 8});
        regions.put("SKIN_HEAD_RIGHT", new int[]{0, 8, 8, 8});
        regions.put("SKIN_HEAD_BOTTOM", new int[]{16, 0, 8, 8});
        regions.put("SKIN_HEAD_TOP", new int[]{8, 0, 8, 8});

        regions.put("SKIN_BODY_FRONT", new int[]{20, 20, 8, 12});//body
        regions.put("SKIN_BODY_LEFT", new int[]{28, 20, 4, 12});
        regions.put("SKIN_BODY_BACK", new int[]{32, 20, 8, 12});
        regions.put("SKIN_BODY_RIGHT", new int[]{16, 20, 4, 12});
        regions.put("SKIN_BODY_BOTTOM", new int[]{28, 16, 8, 4});
        regions.put("SKIN_BODY_TOP", new int[]{20, 16, 8, 4});

        // Left arm entries reuse the right arm rectangles, with LEFT and RIGHT swapped, so that
        // after composeTexture's horizontal flip the sides sit on the mirrored limb.
        regions.put("SKIN_ARM_L_FRONT", new int[]{44, 20, 4 + ALEX_OFFSET, 12});// ARM_L_FRONT (first layer)
        regions.put("SKIN_ARM_L_LEFT", new int[]{40, 20, 4, 12});
        regions.put("SKIN_ARM_L_BACK", new int[]{52 + ALEX_OFFSET, 20, 4 + ALEX_OFFSET, 12});
        regions.put("SKIN_ARM_L_RIGHT", new int[]{48 + ALEX_OFFSET, 20, 4, 12});
        regions.put("SKIN_ARM_L_BOTTOM", new int[]{48 + ALEX_OFFSET, 16, 4 + ALEX_OFFSET, 4});
        regions.put("SKIN_ARM_L_TOP", new int[]{44, 16, 4 + ALEX_OFFSET, 4});

        regions.put("SKIN_ARM_R_FRONT", new int[]{44, 20, 4 + ALEX_OFFSET, 12});// ARM_R_FRONT (first layer)
        regions.put("SKIN_ARM_R_RIGHT", new int[]{40, 20, 4, 12});
        regions.put("SKIN_ARM_R_BACK", new int[]{52 + ALEX_OFFSET, 20, 4 + ALEX_OFFSET, 12});
        regions.put("SKIN_ARM_R_LEFT", new int[]{48 + ALEX_OFFSET, 20, 4, 12});
        regions.put("SKIN_ARM_R_BOTTOM", new int[]{48 + ALEX_OFFSET, 16, 4 + ALEX_OFFSET, 4});
        regions.put("SKIN_ARM_R_TOP", new int[]{44, 16, 4 + ALEX_OFFSET, 4});

        // Left leg entries likewise reuse the right leg rectangles, with LEFT and RIGHT swapped.
        regions.put("SKIN_LEG_L_FRONT", new int[]{4, 20, 4, 12});// LEG_L FRONT (first layer)
        regions.put("SKIN_LEG_L_RIGHT", new int[]{8, 20, 4, 12});
        regions.put("SKIN_LEG_L_BACK", new int[]{12, 20, 4, 12});
        regions.put("SKIN_LEG_L_LEFT", new int[]{0, 20, 4, 12});
        regions.put("SKIN_LEG_L_BOTTOM", new int[]{8, 16, 4, 4});
        regions.put("SKIN_LEG_L_TOP", new int[]{4, 16, 4, 4});

        regions.put("SKIN_LEG_R_FRONT", new int[]{4, 20, 4, 12});// LEG_R_FRONT (first layer)
        regions.put("SKIN_LEG_R_LEFT", new int[]{8, 20, 4, 12});
        regions.put("SKIN_LEG_R_BACK", new int[]{12, 20, 4, 12});
        regions.put("SKIN_LEG_R_RIGHT", new int[]{0, 20, 4, 12});
        regions.put("SKIN_LEG_R_BOTTOM", new int[]{8, 16, 4, 4});
        regions.put("SKIN_LEG_R_TOP", new int[]{4, 16, 4, 4});

        // Head second layer is the only overlay in this table, so body, arm and leg overlays stay
        // transparent in a composed texture.
        regions.put("SKIN_HEAD_FRONT_2ND", new int[]{40, 8, 8, 8});// HEAD_FRONT (second layer)
        regions.put("SKIN_HEAD_LEFT_2ND", new int[]{48, 8, 8, 8});
        regions.put("SKIN_HEAD_BACK_2ND", new int[]{56, 8, 8, 8});
        regions.put("SKIN_HEAD_RIGHT_2ND", new int[]{32, 8, 8, 8});
        regions.put("SKIN_HEAD_BOTTOM_2ND", new int[]{48, 0, 8, 8});
        regions.put("SKIN_HEAD_TOP_2ND", new int[]{40, 0, 8, 8});

        return regions;
    }


    /**
     * Mirror axis for flipBitmap: VERTICAL swaps top and bottom, HORIZONTAL swaps left and right.
     */
    public enum Direction {
        VERTICAL,
        HORIZONTAL
    }
}
