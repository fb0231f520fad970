package ru.solrevia.skinsconstructor.skins.render;

import android.os.Looper;
import android.util.Log;

public abstract class DebugLog {

    public static void logWarning(String tag, String message) {
        // isDebugEnabled returns false, so nothing is ever written.
        if (isDebugEnabled())
            Log.w(tag, message);
    }

    private static boolean isDebugEnabled() {
        // Logging is always off.
        return false;
    }

    // File and line of the frame following a method named "getTag", plus the thread kind.
    public static String callerLocation() {
        String result = "";
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();

        for (int i = 0; i < ste.length; i++) {
            // The last matching frame wins; with no "getTag" frame the empty string is returned.
            if (ste[i].getMethodName().equals("getTag")) {
                result = "[" + ste[i + 1].getFileName() + ":" + ste[i + 1].getLineNumber() + "]"
                        + (Looper.myLooper() == Looper.getMainLooper() ? "[MAIN]" : "[OTHER]");
            }
        }

        return result;
    }
}
