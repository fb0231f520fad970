/*
 * Drives MainActivity and SkinActivity together as the user would. open clicks a grid cell, keeps
 * the intent the main screen started, pauses and stops the main screen and builds SkinActivity
 * from that intent. back then checks that the skin screen finished, brings the main screen back
 * and hands it the skin screen's result code and intent. So every test calls open before it uses
 * started, and it calls back only after the skin screen is finishing. The other helpers find the
 * page on screen, read the favourites from preferences and locate the PNGs saved under "Saved
 * skins".
 */
package ru.solrevia.skinsconstructor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import ru.solrevia.animatronicsskins.R;
import ru.solrevia.skinsconstructor.skins.render.View3DActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a main screen of its own that
     * has already run through setup.
     */
    private ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity main = mainController.get();
    // The intent with which the main screen started the skin screen.
    private Intent started;

    // Clicks the grid's skin at this position, as the user does, and opens the skin screen it asks for.
    private SkinActivity open(int position) {
        // The cell may not be bound yet; Waits runs the main looper until a view holder exists for
        // this position, since the click needs it.
        Waits.until(() -> main.recyclerView.findViewHolderForAdapterPosition(position) != null);
        ((SkinsAdapter.GridViewHolder) main.recyclerView.findViewHolderForAdapterPosition(position))
                .imageView.performClick();
        // Under Robolectric the click only records the intent, so the skin screen is built here
        // from it, after the main screen is paused and stopped as it would be once covered.
        started = shadowOf(main).getNextStartedActivity();
        mainController.pause().stop();
        return Robolectric.buildActivity(SkinActivity.class, started).setup().get();
    }

    // The skin screen has finished: the main screen comes back with its result.
    private void back(SkinActivity skin) {
        assertTrue(skin.isFinishing());
        // The steps follow the platform's order: the main screen restarts and starts, gets its
        // result, and only then resumes.
        mainController.restart().start();
        shadowOf(main).receiveResult(started, shadowOf(skin).getResultCode(), shadowOf(skin).getResultIntent());
        mainController.resume();
    }

    private static ViewPager pager(Activity activity) {
        return activity.findViewById(R.id.viewpager);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_toolbar_name)).getText().toString();
    }

    private static Skin current(SkinActivity activity) {
        // The shown skin is the one in the screen's own list at the pager's current index.
        return activity.skins.get(pager(activity).getCurrentItem());
    }

    // Clicks a button of the page on screen.
    private static void click(SkinActivity activity, int button) {
        ViewPager pager = pager(activity);
        // The pager keeps more than one page alive, so the page on screen is found by the tag
        // built from transition_name and its index; its buttons sit under the same parent as the
        // image.
        View image = pager.findViewWithTag(activity.getString(R.string.transition_name, pager.getCurrentItem()));
        ((View) image.getParent()).findViewById(button).performClick();
    }

    private static boolean isFavorite(Activity activity, Skin skin) {
        // The favourites are kept as one string under FAVORITE_LIST, with "[]" meaning none when
        // the key is absent.
        String favorites = PrefsHelper.getString(activity, "FAVORITE_LIST", "[]");
        return PrefsHelper.parseFavorites(favorites).contains(skin);
    }

    private static File saved(String name) {
        // Files are saved as <external storage>/Saved skins/<name>.png.
        return new File(new File(Environment.getExternalStorageDirectory(), "Saved skins"), name + ".png");
    }

    // Clicks Save in the save dialog on screen, which offers this name, and reads back the file it writes.
    private static Bitmap save(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must offer the expected name before Save is clicked.
        assertEquals(name, ((EditText) dialog.findViewById(R.id.et_filename)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A successful save closes the dialog and shows a toast that holds the file's full path.
        assertFalse(dialog.isShowing());
        File file = saved(name);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(file.getAbsolutePath()));
        return BitmapFactory.decodeFile(file.getPath());
    }

    @Test
    public void pagerOpensAtClickedSkinAndBackReturnsPosition() {
        // The screen opens on the clicked page and its title follows the page shown.
        SkinActivity skin = open(3);
        assertEquals(3, pager(skin).getCurrentItem());
        assertEquals(main.skins.get(3).name, title(skin));

        pager(skin).setCurrentItem(4);
        assertEquals(main.skins.get(4).name, title(skin));

        // Back is sent as a key down and a key up; the result carries exit_position 4, the page
        // last shown rather than the one opened.
        skin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        skin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(skin.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(skin).getResultCode());
        assertEquals(4, shadowOf(skin).getResultIntent().getIntExtra("exit_position", -1));
    }

    @Test
    public void favoriteStarTogglesAndFavoritesModeDropsSkin() {
        SkinActivity skin = open(3);
        Skin shown = current(skin);
        // The starting state depends on what earlier runs left in preferences, so the star is
        // clicked twice to show both ways round.
        boolean before = isFavorite(skin, shown);
        click(skin, R.id.btn_favorite);
        assertEquals(!before, isFavorite(skin, shown));
        click(skin, R.id.btn_favorite);
        assertEquals(before, isFavorite(skin, shown));
        // The skin must end as a favourite, because the second half opens it from the favourites
        // grid.
        if (!before)
            click(skin, R.id.btn_favorite);
        assertFalse(skin.isFinishing());
        // The back arrow finishes the screen; back checks that it has.
        skin.findViewById(R.id.iv_back).performClick();
        back(skin);

        // Favourites mode: removing the skin hands it back to the main screen's favourites grid.
        main.showFavorites();
        int count = main.adapter.getItemCount();
        // The position passed is the skin's index in the adapter's allSkins list.
        SkinActivity favorite = open(main.adapter.allSkins.indexOf(shown));
        // The "type" extra set to true marks the skin screen as opened in favourites mode.
        assertTrue(started.getBooleanExtra("type", false));
        assertEquals(shown, current(favorite));
        // In favourites mode, removing the star finishes the screen at once with result code 4 and
        // the skin as the "skin" extra.
        click(favorite, R.id.btn_favorite);
        assertFalse(isFavorite(favorite, shown));
        assertTrue(favorite.isFinishing());
        assertEquals(4, shadowOf(favorite).getResultCode());
        Intent result = shadowOf(favorite).getResultIntent();
        assertEquals(shown, result.getSerializableExtra("skin"));
        back(favorite);
        // Once the main screen handles that result, its grid holds one item fewer.
        assertEquals(count - 1, main.adapter.getItemCount());
        // a search afterwards doesn't bring it back
        main.searchField.setText(shown.name);
        // Setting and then clearing the search text filters the grid again, and the count stays
        // one lower, so the removal also reached the list that the search filters.
        main.searchField.setText("");
        assertEquals(count - 1, main.adapter.getItemCount());
    }

    @Test
    public void downloadSavesSkinUnlessNameEmpty() {
        // The first save keeps the offered name, the skin's own, and writes a 64x64 PNG.
        SkinActivity skin = open(3);
        String name = current(skin).name;
        click(skin, R.id.btn_download);
        Bitmap bitmap = save(name);
        assertEquals(64, bitmap.getWidth());
        assertEquals(64, bitmap.getHeight());

        File folder = saved(name).getParentFile();
        // The files are counted before the second try, so the check below shows that an empty name
        // writes nothing.
        int files = folder.list().length;
        click(skin, R.id.btn_download);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = dialog.findViewById(R.id.et_filename);
        field.setText("");
        // With an empty name, Save puts error_field_empty on the field, and the dialog stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(skin.getString(R.string.error_field_empty), field.getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(files, folder.list().length);
    }

    @Test
    public void view3dOpensViewerWithSkinFile() throws Exception {
        // The 3D button starts View3DActivity with the bytes of the skin's file in the cache's
        // images folder and the skin's name.
        SkinActivity skin = open(3);
        Skin shown = current(skin);
        click(skin, R.id.btn_3d);
        Intent viewer = shadowOf(skin).getNextStartedActivity();
        assertEquals(View3DActivity.class.getName(), viewer.getComponent().getClassName());
        File file = new File(skin.getCacheDir() + "/images", shown.fileName);
        assertArrayEquals(Files.readAllBytes(file.toPath()), viewer.getByteArrayExtra("EXTRA_FILE"));
        assertEquals(shown.name, viewer.getStringExtra("EXTRA_FILENAME"));
    }

    @Test
    public void editAndWardrobeHandOverSkinPng() throws Exception {
        SkinActivity skin = open(3);
        // Edit starts a chooser around an ACTION_EDIT intent for a content URI of type image/png.
        click(skin, R.id.btn_edit);
        Intent chooser = shadowOf(skin).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent edit = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("image/png", edit.getType());
        assertEquals("content", edit.getData().getScheme());

        // With no Minecraft app installed, Wardrobe starts nothing and shows the
        // error_missing_minecraft dialog.
        click(skin, R.id.btn_wardrobe);
        assertEquals(null, shadowOf(skin).getNextStartedActivity());
        AlertDialog missing = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(skin.getString(R.string.error_missing_minecraft), shadowOf(missing).getMessage().toString());
        missing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the dismissal that follows the button click takes effect before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(missing.isShowing());

        // A Minecraft activity is registered that handles VIEW of image/png in the default
        // category.
        ComponentName minecraft = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        shadowOf(skin.getPackageManager()).addActivityIfNotPresent(minecraft);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/png");
        shadowOf(skin.getPackageManager()).addIntentFilterForActivity(minecraft, filter);
        // Now Wardrobe sends a VIEW intent aimed at that package with a content URI, and no new
        // dialog comes up.
        click(skin, R.id.btn_wardrobe);
        Intent view = shadowOf(skin).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.mojang.minecraftpe", view.getPackage());
        assertEquals("content", view.getData().getScheme());
        assertEquals(missing, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void paperSavesTextureEnlargedSixteenTimes() throws Exception {
        // The texture is written into the cache file the screen reads, so every pixel of the sheet
        // can be predicted.
        SkinActivity skin = open(3);
        Skin shown = current(skin);
        // A texture whose every texel differs from its neighbours.
        Bitmap texture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 64; y++)
                texture.setPixel(x, y, Color.rgb(x * 4, y * 4, (x + y) % 2 * 255));
        try (FileOutputStream out = new FileOutputStream(new File(skin.getCacheDir() + "/images", shown.fileName))) {
            texture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        click(skin, R.id.btn_paper);
        Bitmap sheet = save("paper_" + shown.name);
        // The sheet is 64 × 16 = 1024 pixels each way.
        assertEquals(1024, sheet.getWidth());
        assertEquals(1024, sheet.getHeight());
        // Texel (x, y) fills the block from (x*16, y*16) to (x*16+15, y*16+15); corner 0 checks
        // its bottom-left pixel and corner 15 its top-right one, so (7, 5) is checked at (112, 95)
        // and (127, 80).
        for (int x = 0; x < 64; x += 7)
            for (int y = 0; y < 64; y += 5)
                for (int corner : new int[]{0, 15})
                    assertEquals(texture.getPixel(x, y), sheet.getPixel(x * 16 + corner, y * 16 + 15 - corner));
    }

    @Test
    public void infoAndMenuReturnToMainScreen() {
        SkinActivity skin = open(3);
        // The menu holds a single item; choosing it finishes the screen with result code 2, and
        // the main screen then shows the favourites title.
        skin.findViewById(R.id.iv_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(1, popup.getMenu().size());
        popup.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertEquals(2, shadowOf(skin).getResultCode());
        back(skin);
        assertEquals(main.getString(R.string.title_favorite), title(main));

        main.onBackPressed();
        SkinActivity info = open(3);
        // The info icon finishes the screen with result code 3; the main screen shows info_layout
        // and the howtous title.
        info.findViewById(R.id.iv_info).performClick();
        assertEquals(3, shadowOf(info).getResultCode());
        back(info);
        assertEquals(View.VISIBLE, main.findViewById(R.id.info_layout).getVisibility());
        assertEquals(main.getString(R.string.howtous), title(main));
    }

    @Test
    public void openSkinIntentOpensPagerAtPosition() {
        // The OPEN_SKIN action with a pos extra makes the main screen start the skin screen itself
        // during setup, with adapter_position set to pos.
        Intent intent = new Intent("OPEN_SKIN").putExtra("pos", 5);
        // main now points at this new screen, while mainController still drives the one built with
        // the test.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent skinIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SkinActivity.class.getName(), skinIntent.getComponent().getClassName());
        assertEquals(5, skinIntent.getIntExtra("adapter_position", -1));

        SkinActivity skin = Robolectric.buildActivity(SkinActivity.class, skinIntent).setup().get();
        assertEquals(5, pager(skin).getCurrentItem());
        assertEquals(main.skins.get(5).name, title(skin));
    }
}
