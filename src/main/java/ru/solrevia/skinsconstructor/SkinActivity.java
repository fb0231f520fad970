/*
 * Shows skins one per page in a ViewPager and turns the adapter's page callbacks into actions on
 * each skin's PNG in the cache images folder. The intent's "type" flag picks between the full
 * catalogue and the favourites saved in preferences, and "adapter_position" picks the first page.
 * When the screen is left with back, the current page goes back to the caller as "exit_position".
 * Opening the 3D viewer goes through viewerSkin: onSkinSelected sets it, and openViewer reads it,
 * at once when no interstitial is shown.
 */
package ru.solrevia.skinsconstructor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import ru.solrevia.animatronicsskins.R;
import ru.solrevia.skinsconstructor.skins.render.View3DActivity;

public class SkinActivity extends Activity implements SkinPagerAdapter.PagerClickListener {
    // Each texel of the skin becomes a square of this many pixels on the paper sheet.
    private static final int PAPER_SCALE = 16;

    /**
     * Pages shown by the adapter; in favourites mode this is a fresh list in the saved order of
     * the favourites.
     */
    List<Skin> skins;
    TextView titleView;
    private ViewPager viewPager;
    private SkinPagerAdapter adapter;
    /**
     * Also decides whether unstarring a skin closes the screen, in onFavoriteToggled.
     */
    private boolean favoritesOnly;

    // Skin to open in the 3D viewer once the interstitial is closed.
    private Skin viewerSkin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin);

        // Wait for the shared element's page before the enter transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            postponeEnterTransition();

        // The position must index into the chosen list, since the title is read from
        // skins.get(position) below; a favourites list with no entries has no such index.
        favoritesOnly = getIntent().getBooleanExtra("type", false);
        int position = getIntent().getIntExtra("adapter_position", 0);
        if (favoritesOnly)
            skins = new ArrayList<>(loadFavorites());
        else
            skins = SkinCatalog.buildSkins();

        titleView = findViewById(R.id.tv_toolbar_name);
        ImageView backButton = findViewById(R.id.iv_back);
        ImageView infoButton = findViewById(R.id.iv_info);
        ImageView menuButton = findViewById(R.id.iv_menu);
        backButton.setImageDrawable(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_arrow_back_black_24dp, getTheme()));
        infoButton.setImageDrawable(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_info_outline_black_24dp, getTheme()));
        menuButton.setImageDrawable(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_more_vert_black_24dp, getTheme()));
        backButton.setOnClickListener(new CancelClickListener(this));
        infoButton.setOnClickListener(new ExitClickListener(this));
        menuButton.setOnClickListener(new ShowMenuClickListener(this));

        // The activity is also the adapter's click listener, so the page callbacks land in the
        // on... methods of this class.
        adapter = new SkinPagerAdapter(this, skins, this, favoritesOnly, position, position);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new SkinPageChangeListener(this));
        viewPager.setPageTransformer(true, new ZoomPageTransformer());
        // The title is set here for the first page only, because no page change has happened yet.
        titleView.setText(skins.get(position).name);
    }


    @Override
    public void onBackPressed() {
        // The main screen brings the shared element back to this position.
        Intent data = new Intent();
        // The result must be set before super.onBackPressed, which finishes the activity; a result
        // set after finish would not reach the caller.
        data.putExtra("exit_position", viewPager.getCurrentItem());
        setResult(RESULT_OK, data);

        super.onBackPressed();
    }


    /**
     * Menu item clicks go to SkinMenuItemListener, which is given this activity.
     */
    void showMenu(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.setOnMenuItemClickListener(new SkinMenuItemListener(this));
        popup.getMenuInflater().inflate(R.menu.skin, popup.getMenu());
        popup.show();
    }


    /**
     * The whole cached PNG goes into the intent as bytes. viewerSkin must already be set by
     * onSkinSelected. If the read fails, the stack trace is printed and no viewer starts.
     */
    void openViewer() {
        try {
            Intent intent = new Intent(this, View3DActivity.class);
            intent.putExtra("EXTRA_FILE", Files.readAllBytes(skinFile(viewerSkin).toPath()));
            intent.putExtra("EXTRA_FILENAME", viewerSkin.name);
            startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * A fresh set is built on each call, so callers may change it and then save it. When nothing
     * is stored the set is empty.
     */
    private LinkedHashSet<Skin> loadFavorites() {
        String favoritesString = PrefsHelper.getString(this, "FAVORITE_LIST", null);
        if (favoritesString == null)
            return new LinkedHashSet<>();
        return PrefsHelper.parseFavorites(favoritesString);
    }


    /**
     * This is the same folder InitRunnable fills from the assets, so a skin opens only after its
     * image has been copied there.
     */
    private File skinFile(Skin skin) {
        return new File(getCacheDir() + "/images", skin.fileName);
    }


    /**
     * A content URI lets another app open the cached file, given the grant flags on the intent
     * that carries it.
     */
    private Uri skinUri(Skin skin) {
        return FileProvider.getUriForFile(this, "ru.solrevia.animatronicsskins", skinFile(skin));
    }


    @Override
    public void setStartPostTransition(View view) {
        setEnterSharedElementCallback(new TransitionNameCallback(this, view));
        startPostponedEnterTransition();
    }


    @Override
    public void onSkinSelected(Skin skin) {
        // Kept in a field because openViewer may run later, after the interstitial closes.
        viewerSkin = skin;
        AdManager.getInstance().showInterstitial(this, new AdCloseListener(this));

        // Without an interstitial to show, open the viewer at once.
        if (!AdManager.getInstance().showInterstitialIfLoaded())
            openViewer();
    }


    @Override
    public void onEditorClicked(Skin skin) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(skinUri(skin), "image/png");
        // The chosen editor may both read and write the cached PNG through the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }


    @Override
    public void onFavoriteToggled(Skin skin, ImageView icon) {
        LinkedHashSet<Skin> favorites = loadFavorites();
        // remove returns true when the skin was a favourite, so one lookup both toggles and tells
        // which way. A skin not yet saved is added at the end of the order.
        boolean removed = favorites.remove(skin);
        if (!removed)
            favorites.add(skin);
        // Preferences are saved first, then the adapter reloads its own copy from them.
        PrefsHelper.saveFavorites(this, favorites);
        adapter.loadFavorites();

        // The icon now shows the new state: the white star after removing, the black star after
        // adding.
        icon.setImageDrawable(VectorDrawableCompat.create(getResources(),
                removed ? R.drawable.ic_star_white_24dp : R.drawable.ic_star_black_24dp, getTheme()));

        // The favourites list drops the skin.
        if (removed && favoritesOnly) {
            Intent data = new Intent();
            data.putExtra("skin", skin);
            // Result code 4, with the skin as extra, tells the caller which skin left the
            // favourites.
            setResult(4, data);
            finish();
        }
    }


    @Override
    public void onDownloadRequested(String fileName, String sourcePath) {
        try {
            // The file at sourcePath is read in full first; if the read fails, no dialog is shown.
            SaveSkinDialog.show(this, fileName, Files.readAllBytes(new File(sourcePath).toPath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onWardrobeClicked(Skin skin) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Limited to one fixed package. When that app is missing, resolveActivity returns null and
        // the dialog below is shown instead of a crash.
        intent.setPackage("com.mojang.minecraftpe");
        intent.setDataAndType(skinUri(skin), "image/png");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.error_missing_minecraft);
            builder.setPositiveButton(android.R.string.ok, new DismissClickListener(this));
            builder.show();
        }
    }


    @Override
    public void onPaperClicked(Skin skin) {
        // The skin texture is the unfolded net of each body part: enlarged, it is the sheet to print.
        Bitmap texture = BitmapFactory.decodeFile(skinFile(skin).getPath());
        // decodeFile gives null for a missing or unreadable file; the sheet is then skipped.
        if (texture == null)
            return;
        // For example, a 64 x 64 texture becomes a 1024 x 1024 sheet; no filtering keeps hard
        // pixel edges.
        Bitmap sheet = Bitmap.createScaledBitmap(texture, texture.getWidth() * PAPER_SCALE,
                texture.getHeight() * PAPER_SCALE, false);
        SaveSkinDialog.show(this, "paper_" + skin.name, SkinUtils.bitmapToPngBytes(sheet));
    }
}
