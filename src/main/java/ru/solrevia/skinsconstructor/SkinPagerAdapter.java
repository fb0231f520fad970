/*
 * Supplies ViewPager pages, one per skin, each showing the cached thumbnail and six action buttons
 * whose click handlers receive this adapter and the skin. Favorites are read from preferences at
 * construction to choose each star icon, unless the adapter shows only favorites, where every star
 * is filled. Each page's image gets a transition name built from its position, and the page at the
 * transition index is reported to the PagerClickListener so the shared-element animation can use
 * it. The page view itself is the key returned by instantiateItem, which isViewFromObject relies
 * on.
 */
package ru.solrevia.skinsconstructor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;

import ru.solrevia.animatronicsskins.R;

public class SkinPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Skin> skins;
    PagerClickListener clickListener;
    /**
     * True when the pager shows the favorites list.
     */
    private boolean favoritesOnly;
    private int initialIndex, transitionIndex;
    /**
     * Null until a stored list is found; while null, every star in the full list stays empty.
     */
    private LinkedHashSet<Skin> favorites;

    SkinPagerAdapter(Context context, List<Skin> skins, PagerClickListener listener, boolean onlyFavorites,
                     int startingIndex, int transition){
        this.context = context;
        this.skins = skins;
        this.clickListener = listener;
        this.favoritesOnly = onlyFavorites;
        initialIndex = startingIndex;
        transitionIndex = transition;

        // Loaded once here so instantiateItem can mark favorites without reading preferences for
        // every page.
        loadFavorites();
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final Skin skin = skins.get(position);

        View view = LayoutInflater.from(context).inflate(R.layout.skins, container, false);
        ImageView imageView = view.findViewById(R.id.iv_skin);

        // Both files sit in the images folder under the cache directory: the thumbnail is
        // displayed, the full file goes to the download button.
        File file = new File(context.getCacheDir() + "/images", skin.thumbnailName);
        final File imageFile = new File(context.getCacheDir() + "/images", skin.fileName);

        // decodeFile returns null when the thumbnail is missing or unreadable, which leaves the
        // image empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));

        LinearLayout laFavorite = view.findViewById(R.id.btn_favorite),
                laDownload = view.findViewById(R.id.btn_download),
                laEdit = view.findViewById(R.id.btn_edit),
                laView3d = view.findViewById(R.id.btn_3d),
                laWardrobe = view.findViewById(R.id.btn_wardrobe),
                laPaper = view.findViewById(R.id.btn_paper);

        ImageView fav = view.findViewById(R.id.iv_favorite);
        ImageView dl = view.findViewById(R.id.iv_download);
        ImageView edit = view.findViewById(R.id.iv_edit);
        ImageView view3d = view.findViewById(R.id.iv_3d);
        ImageView paper = view.findViewById(R.id.iv_paper);
        ImageView wardrobe = view.findViewById(R.id.iv_wardrobe);

        // Favorites button.
        // Determine if this skin is already in the loaded favorites set.
        VectorDrawableCompat icon;
        if (!favoritesOnly) {
            // contains relies on Skin's equals and hashCode to find the skin in the loaded set.
            if (favorites != null && favorites.contains(skin))
                icon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_star_black_24dp, context.getTheme());
            else
                icon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_star_white_24dp, context.getTheme());
        } else {
            // Every skin shown in the favorites list is a favorite.
            icon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_star_black_24dp, context.getTheme());
        }
        fav.setImageDrawable(icon);
        // The handler receives the star view together with the skin and this adapter.
        laFavorite.setOnClickListener(new FavoriteClickListener(this, skin, fav));

        dl.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
                R.drawable.ic_file_download, context.getTheme()));
        laDownload.setOnClickListener(new DownloadClickListener(this, imageFile, skin));
        edit.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
                R.drawable.ic_edit, context.getTheme()));
        laEdit.setOnClickListener(new EditClickListener(this, skin));
        view3d.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
                R.drawable.ic_3d_rotation, context.getTheme()));
        laView3d.setOnClickListener(new View3dClickListener(this, skin));
        wardrobe.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
                R.drawable.ic_hanger, context.getTheme()));
        laWardrobe.setOnClickListener(new WardrobeClickListener(this, skin));
        paper.setImageDrawable(VectorDrawableCompat.create(context.getResources(),
                R.drawable.ic_content_cut_black_24dp, context.getTheme()));
        laPaper.setOnClickListener(new PaperClickListener(this, skin));

        // Add the page to the container.
        container.addView(view);

        // Example: position 3 formats transition_name with 3; the same string is set as the tag
        // and, from Lollipop on, as the transition name.
        String transitionName = context.getString(R.string.transition_name, position);
        imageView.setTag(transitionName);

        // Set the transition name and report the page that takes part in the transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setTransitionName(transitionName);

            // Only the page at transitionIndex is reported, so the listener learns which image
            // takes part in the shared-element transition.
            if (position == transitionIndex)
                clickListener.setStartPostTransition(imageView);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem, which is also the page's key.
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return skins.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate the page on notifyDataSetChanged;
        // POSITION_UNCHANGED keeps it.
        return skins.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }


    public void loadFavorites() {
        // Load favorites set from shared preferences.
        String favoritesString = PrefsHelper.getString(context, "FAVORITE_LIST", null);
        // When nothing is stored, the current set is left as it was.
        if (favoritesString != null)
            favorites = PrefsHelper.parseFavorites(favoritesString);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view as its key.
        return view == object;
    }


    /**
     * Callbacks the pager's owner implements; setStartPostTransition receives the image of the
     * page at the transition index.
     */
    interface PagerClickListener {
        void setStartPostTransition(View view);

        void onSkinSelected(Skin skin);

        void onEditorClicked(Skin skin);

        void onFavoriteToggled(Skin skin, ImageView icon);

        void onDownloadRequested(String fileName, String sourcePath);

        void onWardrobeClicked(Skin skin);

        void onPaperClicked(Skin skin);
    }
}
