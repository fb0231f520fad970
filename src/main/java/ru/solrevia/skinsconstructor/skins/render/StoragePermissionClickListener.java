/*
 * Click handler that saves the photo right away when write access to external storage is already
 * granted. Otherwise it requests that permission with request code 104, and nothing is saved on
 * this click. The grant or refusal comes back through the activity's permission-result callback
 * carrying that code.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

class StoragePermissionClickListener implements View.OnClickListener {

    final View3DActivity activity;

    StoragePermissionClickListener(View3DActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // if already have permission
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.savePhoto();
        } else {
            // need to request permission
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
        }
    }
}
