/*
 * Dialog button handler that closes the dialog whose button was pressed, whatever button that was.
 */
package ru.solrevia.skinsconstructor;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SkinActivity activity;


    DismissClickListener(SkinActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
