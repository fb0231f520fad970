/*
 * Shrinks and fades ViewPager pages as they move away from the center.
 */
package ru.solrevia.skinsconstructor;

import android.support.v4.view.ViewPager;
import android.view.View;

class ZoomPageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Only pages within one page width of center are scaled and faded; all others are reset to
        // full size and opacity.
        if (position >= -1 && position <= 1) {
            // Scale drops by the offset but never below MIN_SCALE; for example, position 0.1 gives
            // 0.9 and position 0.5 gives 0.85.
            float scaleFactor = Math.max(MIN_SCALE, MAX_SCALE - Math.abs(position));
            float vertMargin = page.getHeight() * (MAX_SCALE - scaleFactor) / 2;
            float horzMargin = page.getWidth() * (MAX_SCALE - scaleFactor) / 2;
            // Shifts a page on the left to the right and a page on the right to the left, pulling
            // the shrunk page back toward center.
            float translateX = position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2;

            // Maps scale 0.85 to 1 onto alpha 0.5 to 1; for example, scale 0.9 gives 0.5 + (0.05 /
            // 0.15) × 0.5 ≈ 0.67.
            float alpha = 0.5f + (scaleFactor - MIN_SCALE) / (MAX_SCALE - MIN_SCALE) * 0.5f;
            page.setAlpha(alpha);
            page.setTranslationX(translateX);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        }
    }
}
