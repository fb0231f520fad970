/*
 * Handles the Save button of the save-skin dialog. With an empty name it sets an error on the
 * field and keeps the dialog open. Otherwise it writes the image as a PNG, named after the field,
 * into a folder on external storage. It then asks the media scanner to index the file, reports the
 * outcome in a toast and dismisses the dialog. The image bytes are decoded and passed through
 * SkinUtils.copyBitmap before being compressed.
 */
package ru.solrevia.skinsconstructor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.solrevia.animatronicsskins.R;

final class SaveSkinClickListener implements View.OnClickListener {

    final EditText nameField;
    final Activity activity;
    final byte[] imageBytes;
    final AlertDialog dialog;

    SaveSkinClickListener(EditText nameField, Activity activity, byte[] imageBytes, AlertDialog dialog) {
        this.nameField = nameField;
        this.activity = activity;
        this.imageBytes = imageBytes;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This is the only branch that leaves the dialog open, so the user can correct the name.
        if (TextUtils.isEmpty(nameField.getText().toString())) {
            nameField.setError(activity.getString(R.string.error_field_empty));
        } else {
            // The text is used as typed: a name of skin gives skin.png, and a FileOutputStream on
            // an existing file of that name overwrites it.
            String fileName = nameField.getText() + ".png";
            File folder = new File(Environment.getExternalStorageDirectory(), "Saved skins");
            if (!folder.exists()) {
                // If the folder cannot be created, opening the stream below throws and the catch
                // block reports the error.
                folder.mkdirs();
            }
            File file = new File(folder, fileName);
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                Bitmap skinBitmap = SkinUtils.copyBitmap(bitmap);
                skinBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                String saved = activity.getString(R.string.skin_saved, file.getAbsolutePath());
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
                Toast.makeText(activity, saved, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, R.string.error_save, Toast.LENGTH_LONG).show();
            } finally {
                try {
                    // The stream is null when opening the file threw, so only a stream that was
                    // opened gets closed.
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Done in finally so the dialog closes after both success and failure.
                dialog.dismiss();
            }
        }
    }
}
