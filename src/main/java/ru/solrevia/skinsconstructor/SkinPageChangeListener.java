/*
 * Keeps SkinActivity's title in step with the pager: when a page is selected, the skin at that
 * position names the title; scroll callbacks do nothing.
 */
package ru.solrevia.skinsconstructor;

import android.support.v4.view.ViewPager;

class SkinPageChangeListener implements ViewPager.OnPageChangeListener {
    final SkinActivity activity;


    SkinPageChangeListener(SkinActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageSelected(int position) {
        // Show the name of the selected skin.
        Skin current = activity.skins.get(position);
        activity.titleView.setText(current.name);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
