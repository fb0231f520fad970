/*
 * Adapts the skin list to a RecyclerView grid and keeps two lists: allSkins holds the full set and
 * filteredSkins holds the skins shown. Binding a cell asks IconThread for the icon file in the app
 * cache's images folder, keyed by the view holder, so a recycled holder's newer request replaces
 * its old one. filter rebuilds the shown list by case-insensitive substring match on skin names,
 * and removeSkin drops a skin from both lists. Clicks reach the given ClickListener through
 * GridItemClickListener.
 */
package ru.solrevia.skinsconstructor;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ru.solrevia.animatronicsskins.R;

public class SkinsAdapter extends RecyclerView.Adapter<SkinsAdapter.GridViewHolder> {

    ClickListener clickListener;
    List<Skin> allSkins;
    private List<Skin> filteredSkins;
    private IconThread<GridViewHolder> iconThread;

    SkinsAdapter(ClickListener clickListener, List<Skin> allSkins,
                 IconThread<GridViewHolder> iconThread) {
        this.clickListener = clickListener;
        // Both lists are fresh ArrayList copies, so filtering and removal here never change the
        // caller's list.
        this.filteredSkins = new ArrayList<Skin>(allSkins);
        this.allSkins = new ArrayList<Skin>(allSkins);
        this.iconThread = iconThread;
    }

    @Override
    public int getItemCount() {
        return filteredSkins.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the shown skin's hashCode.
        return filteredSkins.get(position).hashCode();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item, parent, false);
        return new GridViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int position) {
        final Skin skin = filteredSkins.get(position);

        File icon = new File(holder.imageView.getContext().getCacheDir() + "/images", skin.fileName);
        iconThread.requestIcon(holder, icon.getPath());
        // The tag holds the cell's position within the filtered list at bind time.
        holder.imageView.setTag(position);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The transition name is formatted from the position, so each shown cell gets a name
            // tied to its place in the filtered list.
            holder.imageView.setTransitionName(holder.imageView.getContext().getString(
                    R.string.transition_name, position));
        }

        holder.imageView.setOnClickListener(new GridItemClickListener(this, skin, holder));
    }

    public void removeSkin(Skin skin) {
        // A skin that is filtered out of view is not removed from allSkins either.
        if (filteredSkins.contains(skin)) {
            // The index is taken before removal so that the notified position matches the row that
            // disappears.
            int index = filteredSkins.indexOf(skin);
            filteredSkins.remove(skin);
            allSkins.remove(skin);
            notifyItemRemoved(index);
        }
    }

    void filter(String query) {
        filteredSkins.clear();
        // An empty query restores every skin; otherwise, for example, the query Fox matches any
        // name containing fox in any case.
        if (query.isEmpty()) {
            filteredSkins.addAll(allSkins);
        } else {
            query = query.toLowerCase();
            for (Skin skin : allSkins) {
                if (skin.name.toLowerCase().contains(query)) {
                    filteredSkins.add(skin);
                }
            }
        }
        // A full refresh is used because any number of rows may have changed.
        notifyDataSetChanged();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imageView;

        GridViewHolder(View v) {
            super(v);
            // The image view is looked up once per holder and reused across binds.
            imageView = v.findViewById(R.id.grid_image);
        }

        public void setBitmap(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public interface ClickListener {
        void onItemClick(Skin skin, ImageView imageView, int position);
    }
}
