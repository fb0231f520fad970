/*
 * Waits until the grid has children and the thumbnail loader has no paths pending, so both the
 * printed tree and the picture show the loaded thumbnails. It then walks the window's decor view
 * depth first, printing one line per visible view, and draws the whole decor view into a bitmap of
 * its own size. That bitmap is written as a PNG under target.
 */
package ru.solrevia.skinsconstructor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The app's start in its host: opens MainActivity, prints what the screen shows and saves a screenshot.
// Not a test: run it with -Dtest=Start (see README).
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(() -> activity.recyclerView.getChildCount() > 0 && activity.thumbnailLoader.pendingPaths.isEmpty());

        View root = activity.getWindow().getDecorView();
        print(root, "");

        // The decor view has been laid out by setup, so its width and height give the screenshot's
        // size.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }

    private static void print(View view, String indent) {
        // A view that is hidden or gone is left out along with its whole subtree, since the walk
        // stops here.
        if (view.getVisibility() != View.VISIBLE)
            return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Views without an id return View.NO_ID, which is -1, so only positive ids are looked up
        // for their resource names.
        if (view.getId() > 0 && view.getResources() != null)
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof TextView)
            line.append(" \"").append(((TextView) view).getText()).append('"');
        // Only the drawable's class and its intrinsic width are printed, not its pixels.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" [").append(((ImageView) view).getDrawable().getClass().getSimpleName())
                    .append(' ').append(((ImageView) view).getDrawable().getIntrinsicWidth()).append("px]");
        }
        // The adapter's item count is printed, which can be larger than the number of cells laid
        // out as children.
        if (view instanceof RecyclerView)
            line.append(" adapter items: ").append(((RecyclerView) view).getAdapter().getItemCount());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            // Each level down adds two spaces of indent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
