/*
 * Dialog button handler that finishes the activity and opens the system application-details
 * settings page for this app's package.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class OpenAppSettingsListener implements DialogInterface.OnClickListener {

    final View3DActivity activity;

    OpenAppSettingsListener(View3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
        // open app settings
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // NEW_TASK lets the settings screen start in a task of its own, even though the activity
        // starting it has already been asked to finish.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
