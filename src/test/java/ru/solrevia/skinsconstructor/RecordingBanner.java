package ru.solrevia.skinsconstructor;

import android.content.Context;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

// A banner that notes the screen's pause and resume calls, put in place of the one the screen loaded.
public class RecordingBanner extends AdView {
    /**
     * Entries are appended in call order, so a test can assert the exact pause and resume
     * sequence.
     */
    public final List<String> calls = new ArrayList<>();

    private RecordingBanner(Context context) {
        super(context);
    }

    /**
     * Must be called after the screen has loaded its own banner, so this one replaces it in the
     * AdManager singleton the screen reads.
     */
    public static RecordingBanner install(Context context) {
        RecordingBanner banner = new RecordingBanner(context);
        AdManager.getInstance().bannerView = banner;
        return banner;
    }

    @Override
    public void pause() {
        // Records the call without calling super, so no real ad work runs in the test.
        calls.add("pause");
    }

    @Override
    public void resume() {
        calls.add("resume");
    }
}
