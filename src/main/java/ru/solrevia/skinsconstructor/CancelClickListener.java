/*
 * Closes SkinActivity with RESULT_CANCELED, which MainActivity.onActivityResult matches to no
 * case; from Lollipop on it finishes after the shared-element transition, otherwise it finishes at
 * once.
 */
package ru.solrevia.skinsconstructor;

import android.app.Activity;
import android.os.Build;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SkinActivity activity;


    CancelClickListener(SkinActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.finishAfterTransition();
        else
            activity.finish();
    }
}
