/*
 * Shows saved favorites as poster cells with a remove button, reusing CategoryAdapter's holder
 * over its own favorite layout. A tap on the cell opens the film or show detail according to the
 * item's type. A tap on remove only reports the item to the listener; this adapter neither changes
 * its list nor redraws, so the listener's owner does both.
 */
package com.bralevex.playgo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.bralevex.playgo.R;
import com.bralevex.playgo.activity.DetailMovieActivity;
import com.bralevex.playgo.activity.DetailShowActivity;
import com.bralevex.playgo.model.FavoriteItem;

import java.util.List;

/**
 * Grid of saved favorites; type 1 is a film, type 2 a show. The remove button hands the item to
 * the listener.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<CategoryAdapter.PosterHolder> {

    /**
     * Implemented by the owner of the list, which handles removing the item and notifying this
     * adapter.
     */
    public interface FavoriteListener {
        void onFavoriteRemoved(FavoriteItem item);
    }

    private final List<FavoriteItem> favorites;
    private final Activity activity;
    private final FavoriteListener listener;

    public FavoritesAdapter(List<FavoriteItem> favorites, Activity activity, FavoriteListener listener) {
        this.favorites = favorites;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public CategoryAdapter.PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_favorite must hold the item_poster and item_title ids PosterHolder looks up, plus
        // an item_remove button.
        return new CategoryAdapter.PosterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.PosterHolder holder, int position) {
        final FavoriteItem item = favorites.get(position);
        holder.title.setText(item.getTitle());
        Glide.with(activity).load(item.getPoster()).into(holder.poster);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only type 1 opens the film detail; every other type value, not just 2, opens the
                // show detail.
                if (item.getType() == 1) {
                    DetailMovieActivity.launch(activity, item.getId());
                } else {
                    DetailShowActivity.start(activity, item.getId(), item.getTitle());
                }
            }
        });
        ((ImageButton) holder.itemView.findViewById(R.id.item_remove)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is the one captured at bind time.
                listener.onFavoriteRemoved(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }
}
