/*
 * Finishes SkinActivity with result code 3, which MainActivity.onActivityResult answers by opening
 * the how-to-use screen.
 */
package ru.solrevia.skinsconstructor;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final SkinActivity activity;


    ExitClickListener(SkinActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.setResult(3);
        activity.finish();
    }
}
