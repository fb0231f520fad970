package ru.solrevia.skinsconstructor;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import ru.solrevia.animatronicsskins.R;

public abstract class SaveSkinDialog {

    /**
     * fileName pre-fills the name field. imageBytes is handed unchanged to the save handler.
     */
    public static void show(Activity activity, String fileName, byte[] imageBytes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_save, null);
        builder.setView(view);
        builder.setTitle(R.string.dialog_save);

        EditText nameField = view.findViewById(R.id.et_filename);
        nameField.setText(fileName);

        builder.setNegativeButton(R.string.extwo_n, new DismissListener());
        builder.setPositiveButton(R.string.save, new NoOpClickListener());

        AlertDialog dialog = builder.create();
        dialog.show();
        // get the Save button and override the listener here because we want
        // control over when the dialog dismisses, and we can only do that
        // by overriding the listener
        Button saveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // getButton returns the button only after the dialog has been shown, so this must stay
        // after dialog.show().
        saveButton.setOnClickListener(new SaveSkinClickListener(nameField, activity, imageBytes, dialog));
    }

}
