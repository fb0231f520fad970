/*
 * Builds one pose button per rotation preset. For each preset it renders a preview with that
 * preset's offsets, scales it to 56 dp high, and queues the button onto the UI thread. After the
 * loop it queues a click on the button tagged 0, so the first preset is applied once the row is
 * filled. If the preset list is null, it returns before adding anything.
 */
package ru.solrevia.skinsconstructor.skins.render;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;

import ru.solrevia.animatronicsskins.R;

class PoseButtonsLoader implements Runnable {

    @Override
    public void run() {
        LinearLayout layout = activity.findViewById(R.id.pose_buttons);
        if (View3DActivity.rotationPresets == null)
            return;

        int i = 0;
        for (HashMap map : View3DActivity.rotationPresets) {
            View view = activity.getLayoutInflater().inflate(R.layout.item_pose_button, null);
            // get image view from layout
            ImageView buttonImage = view.findViewById(R.id.pose_image);
            // The tag is the preset's position in the list. The click listener uses it to fetch
            // the same preset again.
            view.setTag(i);
            view.setOnClickListener(activity.poseButtonClickListener);
            // capture a preview for this preset
            Bitmap bitmap = Bitmap.createBitmap(activity.renderer.captureWithOffsets(map));
            int height = SkinTextures.dpToPx(56);
            // Keeps the capture's aspect ratio, and multiplying before dividing avoids integer
            // truncation. For example, a 400x600 capture with a 168 px target height gives
            // 400*168/600 = 112.
            int width = bitmap.getWidth() * height / bitmap.getHeight();
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.recycle();
            buttonImage.setImageBitmap(scaled);
            // set view to layout
            activity.runOnUiThread(new AddPoseButtonRunnable(this, layout, view));
            i++;
        }

        activity.runOnUiThread(new ClickFirstPoseRunnable(this, layout));
    }

    final View3DActivity activity;

    PoseButtonsLoader(View3DActivity activity) {
        this.activity = activity;
    }
}
