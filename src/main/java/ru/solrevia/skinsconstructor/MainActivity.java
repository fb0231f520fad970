/*
 * Hosts the skin grid: onCreate builds the catalog, starts a background thumbnail loader backed by
 * a memory cache, and shows every skin in a RecyclerView. Clicking an item starts SkinActivity
 * with request code 1, and onActivityResult turns its result codes into the favorites list, the
 * how-to-use screen or the removal of a skin. The toolbar title doubles as state: onItemClick and
 * onBackPressed compare it with the favorites title to tell which list is shown. On return from
 * SkinActivity, onActivityReenter and prepareExitTransition postpone the reenter animation so the
 * shared element can be mapped back to the grid item at the reported position.
 */
package ru.solrevia.skinsconstructor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import ru.solrevia.animatronicsskins.R;

public class MainActivity extends Activity implements SkinsAdapter.ClickListener {
    /**
     * The full catalog set in onCreate; leaving favorites with back shows this list again.
     */
    List<Skin> skins = new ArrayList<>();


    TextView toolbarTitle;
    ImageView backButton;
    // The back button with its word, shown and hidden as one.
    private View backLayout;
    private ImageView menuButton;
    private ImageView infoButton;
    private ImageView searchButton;
    EditText searchField;
    private TextView versionText;

    RecyclerView recyclerView;
    RelativeLayout infoLayout;

    private BitmapCache imageCache;

    SkinsAdapter adapter;

    private boolean initialized = false;

    /**
     * Stored run count plus one; its parity picks the exit dialog, and it is saved only when one
     * of those dialogs is shown.
     */
    int runCount;

    // Load item bitmaps in a background thread.
    IconThread<SkinsAdapter.GridViewHolder> thumbnailLoader;

    boolean reenterPending = false;

    // Adapter position reported by the child activity on reenter.
    static int exitPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // it.
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs first because showFavorites and onBackPressed use the toolbar views it looks up.
        initViews();
        scheduleInit();

        infoLayout = findViewById(R.id.info_layout);

        skins = SkinCatalog.buildSkins();
        recyclerView = findViewById(R.id.recyclerView);

        // The loader must exist before showSkins, which hands it to each new adapter.
        initThumbnails();
        showSkins(skins);
        // Runs after the grid is ready; an OPEN_SKIN intent goes straight to that skin's page on
        // top of it.
        handleOpenSkinIntent(getIntent());

        // Example: a stored 3 gives runCount 4, so the next exit from the main list shows the rate
        // dialog and stores 4.
        runCount = PrefsHelper.getInt(this, "NUMBER_RUNNINGS", 0) + 1;
    }


    private void initThumbnails() {
        // Get the app's maximum allotted memory in kilobytes.
        int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        int cacheSize = memClass / 8;
        // Example: with 256 MB of max memory, memClass is 262144 and cacheSize 32768, one eighth
        // of the heap in kilobytes.
        imageCache = new BitmapCache(cacheSize);

        // Initialize thumbnail background loader.
        Handler mainHandler = new Handler();
        // The Handler, created here on the main thread, is bound to the main looper; thumbnails
        // are requested at 250 dp converted to pixels.
        thumbnailLoader = new IconThread<>(mainHandler, imageCache, SkinUtils.dpToPx(this, 250.0F));
        thumbnailLoader.setListener(new GridIconListener(this));
        // Started once here; onStop cancels its pending work and onDestroy quits it.
        thumbnailLoader.start();
        thumbnailLoader.getLooper();

    }


    @Override
    public void onTrimMemory(int level) {
        // Level 60 (moderate) or above clears the whole cache; levels from 40 (background) up to
        // that halve it, only on API 17 and up; lower levels leave it alone.
        if (level >= TRIM_MEMORY_MODERATE) {
            imageCache.evictAll();
        } else if (level >= TRIM_MEMORY_BACKGROUND) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                imageCache.trimToSize(imageCache.size() / 2);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is used by both ways this activity starts SkinActivity. RESULT_CANCELED
        // matches no case below and changes nothing.
        if (requestCode == 1) {
            switch (resultCode) {
                case 2:
                    // Result 2 switches the grid to the favorites list.
                    showFavorites();
                    break;

                case 3:
                    // Result 3 is the code ExitClickListener sets.
                    showHowToUse();
                    break;

                case 4:
                    // Result 4 needs data carrying the Serializable "skin" extra; the current
                    // adapter then drops that skin.
                    Skin skin = (Skin)data.getSerializableExtra("skin");
                    removeSkin(skin);
                    break;
            }
        }
    }


    private void handleOpenSkinIntent(Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals("OPEN_SKIN")) {
            // Position of the skin to open.
            int position = intent.getIntExtra("pos", 0);
            Intent skinIntent = new Intent(this, SkinActivity.class);
            skinIntent.putExtra("adapter_position", position);
            // false marks the full list rather than favorites, the same flag onItemClick sets.
            skinIntent.putExtra("type", false);
            // Request code 1, so the result reaches onActivityResult like a normal item click.
            startActivityForResult(skinIntent, 1);
        }
    }


    private void removeSkin(Skin skin) {
        adapter.removeSkin(skin);
    }


    private void initViews() {
        toolbarTitle = findViewById(R.id.tv_toolbar_name);
        backButton = findViewById(R.id.iv_back);
        backLayout = (View) backButton.getParent();
        menuButton = findViewById(R.id.iv_menu);
        infoButton = findViewById(R.id.iv_info);
        searchButton = findViewById(R.id.iv_search);
        searchField = findViewById(R.id.et_search);
        versionText = findViewById(R.id.tv_version);
        versionText.setText(String.format(getString(R.string.version), "1.0.3",
                4));

        LinearLayout mainToolbar = findViewById(R.id.toolbar_main);
        LinearLayout searchToolbar = findViewById(R.id.toolbar_search);
        ImageView cancelSearch = findViewById(R.id.iv_cancel);

        menuButton.setImageDrawable(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_more_vert_black_24dp, getTheme()));
        infoButton.setImageDrawable(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_info_outline_black_24dp, getTheme()));
        backButton.setImageDrawable(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_arrow_back_black_24dp, getTheme()));
        searchButton.setImageDrawable(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_search_black_24dp, getTheme()));

        cancelSearch.setImageDrawable(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_clear_black_24dp, getTheme()));

        // Hidden until favorites or how-to-use shows it; onBackPressed hides it again.
        backLayout.setVisibility(View.GONE);
        menuButton.setOnClickListener(new OverflowMenuClickListener(this));
        infoButton.setOnClickListener(new HowToUseClickListener(this));

        // Search toggle functionality.
        searchButton.setOnClickListener(new SearchOpenClickListener(this, mainToolbar, searchToolbar));
        cancelSearch.setOnClickListener(new SearchCloseClickListener(this, searchToolbar, mainToolbar));

        // Perform filtering while the user types.
        searchField.addTextChangedListener(new SearchTextWatcher(this));
    }


    void showOverflowMenu(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        MenuInflater inflater = popup.getMenuInflater();
        // Menu item choices go to PopupMenuItemListener.
        popup.setOnMenuItemClickListener(new PopupMenuItemListener(this));
        inflater.inflate(R.menu.main, popup.getMenu());
        popup.show();
    }


    final void openWebsite() {
        Uri webpage = Uri.parse(getString(R.string.website));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
        // Without this check startActivity would throw ActivityNotFoundException when no app can
        // open the link; a toast is shown instead.
        if (webIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(webIntent);
        } else {
            Toast.makeText(this, getString(R.string.error_missing_browser),
                    Toast.LENGTH_LONG).show();
        }
    }

    public void shareApp() {
        String appName = getString(R.string.app_name_hash);
        String shortUrl = getString(R.string.short_url);

        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);

        // Substitute app name and short URL into "Share app" string.
        String shareString = String.format(getString(R.string.share_app_default_text),
                appName, shortUrl);
        builder.setText(shareString);

        builder.setType("text/plain");
        builder.setChooserTitle(R.string.share_via);
        // Opens the system chooser with the formatted text sent as plain text.
        builder.startChooser();
    }


    public void rateApp() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:Example Studio"));
        // Same check as openWebsite: with no app able to open the market link, a toast replaces
        // the launch.
        if (marketIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(marketIntent);
        } else {
            Toast.makeText(this, R.string.error_missing_market,
                    Toast.LENGTH_LONG).show();
        }
    }


    final void showFavorites() {
        // Starts empty, so with nothing stored the grid shows no skins.
        LinkedHashSet<Skin> favorites = new LinkedHashSet<>();

        String favoritesString = PrefsHelper.getString(this, "FAVORITE_LIST", null);
        if (favoritesString != null)
            favorites = PrefsHelper.parseFavorites(favoritesString);

        // If parseFavorites returns null, the current grid stays, though the title and back button
        // still switch.
        if (favorites != null)
            showSkins(new ArrayList<>(favorites));

        // This exact title is what onItemClick and onBackPressed compare against to detect
        // favorites mode.
        toolbarTitle.setText(R.string.title_favorite);
        backLayout.setVisibility(View.VISIBLE);
        // Set on every call because the same back button also serves the how-to-use screen with
        // another listener.
        backButton.setOnClickListener(new FavoritesBackListener(this));
    }


    final void showHowToUse() {
        // onBackPressed undoes this when it finds infoLayout visible.
        recyclerView.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);

        toolbarTitle.setText(R.string.howtous);

        backLayout.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new HowToBackListener(this));
    }


    public void showSkins(List<Skin> skinList) {
        // Each call builds a new adapter over the given list, so switching between all skins and
        // favorites replaces the grid content.
        adapter = new SkinsAdapter(this, skinList, thumbnailLoader);
        // Stable ids are set before setAdapter; RecyclerView refuses the change once an adapter
        // has registered observers.
        adapter.setHasStableIds(true);

        RecyclerView.LayoutManager layoutManager;
        // Portrait gives 2 columns; any other orientation gives 4.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            layoutManager = new GridLayoutManager(this, 2);
        else
            layoutManager = new GridLayoutManager(this, 4);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(Skin skin, ImageView icon, int clickPosition) {
        Intent intent = new Intent(this, SkinActivity.class);

        // We can use the toolbar title to determine if this screen
        // is for all items or only favorites, then pass that along.
        if (toolbarTitle.getText().toString().equals(getString(R.string.title_favorite)))
            intent.putExtra("type", true);
        else
            intent.putExtra("type", false);

        // Pass the position of the clicked item in the recycler view's adapter.
        intent.putExtra("adapter_position", clickPosition);

        // The icon's tag must hold an Integer, or this cast throws.
        intent.putExtra("current", (int) icon.getTag());

        // Finally, start the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            startActivityForResult(intent, 1,
                    ActivityOptions.makeSceneTransitionAnimation(this, icon, icon.getTransitionName())
                            .toBundle());
        else
            startActivityForResult(intent, 1);
    }

    @Override
    public void onBackPressed() {
        // Three states are checked in order: info screen open, favorites shown, then the main
        // list.
        if (infoLayout.getVisibility() == View.VISIBLE) {
            infoLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.GONE);
            toolbarTitle.setText(R.string.app_name);
        } else {
            // Check the title of the toolbar and return to the full list
            // from the favorites. If neither of these conditions exist,
            // show an exit dialog.
            if (toolbarTitle.getText().toString().equals(getString(R.string.title_favorite))) {
                // Rebuilds the grid from the full catalog and resets the toolbar to the main
                // title.
                showSkins(skins);
                backLayout.setVisibility(View.GONE);
                toolbarTitle.setText(R.string.app_name);
            } else {
                // Alternate between the two exit dialogs.
                if(runCount % 2 == 0){
                    showRateDialog();
                }else{
                    showExitDialog();
                }

                // Saved on every exit attempt, even if the dialog is then dismissed, so the next
                // launch counts from this value.
                PrefsHelper.putInt(this, "NUMBER_RUNNINGS", runCount);
            }
        }
    }

    private void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.extwo_t);
        builder.setMessage(R.string.extwo_a);
        builder.setPositiveButton(R.string.extwo_y, new ExitOnClickListener(this));
        builder.setNegativeButton(R.string.extwo_n, new DismissListener());
        builder.show();
    }

    private void showRateDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(R.string.ex_a);
        builder.setPositiveButton(R.string.ex_n, new RateClickListener(this));
        builder.setNegativeButton(R.string.ex_y, new FinishOnClickListener(this));
        builder.show();
    }


    private void scheduleInit() {
        // Post the initialization to the UI thread message queue,
        // unless the flag says it already ran.
        if (!initialized) new Handler().post(new InitRunnable(this));
    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);

        // Only RESULT_OK with data carries an exit position; anything else keeps the default
        // reenter behaviour.
        if (resultCode == RESULT_OK && data != null) {
            // Read the exit position of the RecyclerView and set up the exit transition
            // on the shared element.
            exitPosition = data.getIntExtra("exit_position", 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // findViewByPosition returns null when the item is not laid out, for example after
                // the user paged far away in SkinActivity.
                View view = layoutManager.findViewByPosition(exitPosition);

                // Check if the item at the given position in the RecyclerView is null or
                // isn't fully visible.
                if (view == null || layoutManager.isViewPartiallyVisible(view, false, true)) {
                    // Scroll to the exitPosition in the RecyclerView, so the item and shared element
                    // can be accessed in the preDrawListener.
                    layoutManager.scrollToPosition(exitPosition);

                    // Both paths prepare the transition; this one scrolls first so the item view
                    // exists by the time the pre-draw listener runs.
                    prepareExitTransition();
                } else {
                    prepareExitTransition();
                }
            }
        }
    }


    @Override
    protected void onResume() {
        // AdManager is a shared singleton, so the banner follows this activity: resumed here,
        // paused in onPause, destroyed in onDestroy.
        AdManager.getInstance().resumeBanner();

        super.onResume();
    }


    @Override
    protected void onPause() {
        AdManager.getInstance().pauseBanner();

        super.onPause();
    }


    @Override
    public void onStop() {
        // Pending thumbnail requests are cancelled once the grid is no longer visible.
        thumbnailLoader.cancelAll();

        super.onStop();
    }


    @Override
    protected void onDestroy() {
        AdManager.getInstance().destroyBanner();
        // The adapter is detached and the loader thread quit so no thumbnail work outlives the
        // activity.
        recyclerView.setAdapter(null);
        thumbnailLoader.quit();

        super.onDestroy();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void prepareExitTransition() {
        // Set a callback on the activity which will map the shared elements in the transition.
        CustomSharedElementCallback sharedCallback = new CustomSharedElementCallback();
        // Set as the exit callback because, on reenter, this activity's exit shared-element
        // transition is the one that runs back.
        setExitSharedElementCallback(sharedCallback);

        // Set listener for when the window scene transitions begin and end.
        getWindow().getSharedElementExitTransition().addListener(new SharedElementTransitionListener(this));

        // Holds the reenter animation; the pre-draw listener gets the same callback, so the shared
        // view can be set on it before drawing.
        postponeEnterTransition();

        recyclerView.getViewTreeObserver().addOnPreDrawListener(new SharedElementPreDrawListener(this, sharedCallback));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static class CustomSharedElementCallback extends SharedElementCallback {
        private View sharedView;


        /**
         * Private, so only MainActivity creates instances.
         */
        private CustomSharedElementCallback() {
        }


        public void setSharedView(View sharedView) {
            this.sharedView = sharedView;
        }


        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            // Clearing first drops every name the system proposed; with no shared view set,
            // nothing is shared.
            names.clear();
            sharedElements.clear();

            if (sharedView != null) {
                String transitionName = ViewCompat.getTransitionName(sharedView);
                names.add(transitionName);
                sharedElements.put(transitionName, sharedView);
            }
        }
    }

}
