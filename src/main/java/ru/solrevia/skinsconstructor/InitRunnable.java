package ru.solrevia.skinsconstructor;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Startup work: copy the bundled skin images into the cache, then set up ads.
 */
class InitRunnable implements Runnable {

    final MainActivity activity;

    InitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Copy the skin images that are not yet in the cache.
        AssetManager assets = activity.getAssets();
        File folder = new File(activity.getCacheDir(), "images");
        folder.mkdirs();
        try {
            // If the asset list cannot be read, nothing is copied, but ad setup below still runs.
            for (String name : assets.list("images")) {
                File file = new File(folder, name);
                // Images already cached are kept, so later runs copy only what is missing.
                if (!file.exists()) {
                    try (InputStream input = assets.open("images/" + name)) {
                        Files.copy(input, file.toPath());
                    } catch (IOException e) {
                        // No partial copy stays to pass for the image; the others are still copied.
                        file.delete();
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Called directly, so ad setup runs on this thread and only after all copying has
        // finished.
        new AdSetupRunnable(activity).run();
    }
}
