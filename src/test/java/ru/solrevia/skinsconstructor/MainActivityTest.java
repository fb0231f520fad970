/*
 * Robolectric tests that drive MainActivity on its main screen: the catalogue grid, search, the
 * favourites list, the how-to panel, the overflow menu's intents and the exit and rate dialogs on
 * back. Native graphics mode lets the skin icons really decode. Each test starts its own activity
 * through start and reads its package-visible fields directly.
 */
package ru.solrevia.skinsconstructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.PopupMenu;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import ru.solrevia.animatronicsskins.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private static MainActivity start() {
        // setup runs create, start, resume and the first layout.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String title(MainActivity activity) {
        return activity.toolbarTitle.getText().toString();
    }

    /**
     * Clicks the menu icon, then calls the popup's listener directly with the item, without
     * touching the shown menu.
     */
    private static void chooseMenuItem(MainActivity activity, int id) {
        activity.findViewById(R.id.iv_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    @Test
    public void browseShowsTheCatalogueWithIcons() {
        MainActivity activity = start();

        // The full catalogue has 116 skins, the first named "Adventure", in two portrait columns.
        assertEquals(116, activity.adapter.getItemCount());
        assertEquals("Adventure", activity.skins.get(0).name);
        assertEquals(2, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        // Icons load off the main thread, so the test polls until the first cell has a drawable.
        Waits.until(() -> ((SkinsAdapter.GridViewHolder) activity.recyclerView
                .findViewHolderForAdapterPosition(0)).imageView.getDrawable() != null);
    }

    @Test
    public void bannerAndIconThreadFollowTheScreen() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Work posted during setup runs before the recording banner goes in, so only the following
        // calls are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        RecordingBanner banner = RecordingBanner.install(activity);
        controller.pause().resume();
        assertEquals(Arrays.asList("pause", "resume"), banner.calls);

        controller.pause().stop().destroy();
        // After destroy, the thumbnail thread must end within five seconds.
        activity.thumbnailLoader.join(5000);
        assertFalse(activity.thumbnailLoader.isAlive());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeGridHasFourColumns() {
        MainActivity activity = start();

        // With the landscape qualifier the grid uses four columns.
        assertEquals(4, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void searchFiltersByNameAndClearRestores() {
        MainActivity activity = start();

        activity.findViewById(R.id.iv_search).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_search).getVisibility());
        // Setting the text filters the list to some skins but not all of them.
        activity.searchField.setText("BONNIE");
        assertTrue(activity.adapter.getItemCount() > 0);
        assertTrue(activity.adapter.getItemCount() < 116);

        // Cancel restores all 116 skins and hides the search bar.
        activity.findViewById(R.id.iv_cancel).performClick();
        assertEquals(116, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_search).getVisibility());
    }

    @Test
    public void favouritesListAndBackToAll() {
        MainActivity activity = start();
        // Favourites are written to preferences before the menu item is chosen, so the list is
        // read from them.
        PrefsHelper.saveFavorites(activity, new LinkedHashSet<>(Arrays.asList(activity.skins.get(3), activity.skins.get(7))));

        chooseMenuItem(activity, R.id.action_favorite);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Favourites", title(activity));

        // The toolbar back button restores the full list and the app title.
        activity.backButton.performClick();
        assertEquals(116, activity.adapter.getItemCount());
        assertEquals("Animatronics Skins", title(activity));
    }

    @Test
    public void howToUseShowsTheVersionAndBackReturns() {
        MainActivity activity = start();

        activity.findViewById(R.id.iv_info).performClick();
        // The panel shows the app version from the build.
        assertEquals(View.VISIBLE, activity.infoLayout.getVisibility());
        assertEquals("Version 1.0.3 (4)", ((android.widget.TextView) activity.findViewById(R.id.tv_version)).getText());

        // The back key closes the panel instead of leaving the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.infoLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
    }

    @Test
    public void overflowItemsStartIntentsOrToast() {
        MainActivity activity = start();

        chooseMenuItem(activity, R.id.action_more);
        // With no store app to resolve the intent, the item shows a toast instead of starting an
        // activity.
        assertEquals(activity.getString(R.string.error_missing_market), ShadowToast.getTextOfLatestToast());

        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.website)));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = "browser";
        // Registering a resolver for exactly this intent makes the site item start it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(browser, info);
        chooseMenuItem(activity, R.id.action_site);
        assertEquals(browser.getData(), shadowOf(activity).getNextStartedActivity().getData());

        chooseMenuItem(activity, R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser, and the inner intent's text carries the hashtag.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("#AnimatronicsSkins"));
    }

    @Test
    public void backAlternatesExitAndRateDialogs() {
        // The run counter starts at zero, so two starts in a row show the exit dialog first and
        // the rate message second.
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "NUMBER_RUNNINGS", 0);
        MainActivity first = start();
        first.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(exit).getTitle().toString());
        // Either answer finishes the activity; the test polls until it does.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(first::isFinishing);

        MainActivity second = start();
        second.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(second.getString(R.string.ex_a), shadowOf(rate).getMessage().toString());
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Waits.until(second::isFinishing);
    }
}
