package ru.solrevia.skinsconstructor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

// Runs the main looper until the app's background threads have done what the condition waits for.
public final class Waits {

    /**
     * Gives up after 1000 rounds of at least 10 ms each, so a condition never met fails after
     * about 10 seconds or more.
     */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            // Runs whatever the background threads have posted to the main looper before checking
            // again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more, so a condition met on the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
