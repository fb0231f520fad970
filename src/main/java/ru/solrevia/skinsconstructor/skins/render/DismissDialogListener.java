/*
 * Dialog button handler that just dismisses its dialog and leaves the activity open.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final View3DActivity activity;

    DismissDialogListener(View3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
