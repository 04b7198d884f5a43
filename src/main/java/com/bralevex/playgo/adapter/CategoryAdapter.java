/*
 * Binds catalogue items to poster cells and opens a film's detail when one is tapped. Every count
 * and bind goes through shown(), which returns the filtered copy while a filter is active and the
 * caller's list otherwise. filter() therefore only swaps that copy and redraws. A subclass changes
 * what a tap opens by overriding open().
 */
package com.bralevex.playgo.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralevex.playgo.R;
import com.bralevex.playgo.activity.DetailMovieActivity;
import com.bralevex.playgo.model.StreamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of catalogue items as CategoryFragment stores them. The list is the caller's own, so its changes show after notifyDataSetChanged.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.PosterHolder> {

    final List<StreamInfo> items;
    final Activity activity;
    // null while no filter text is set
    private List<StreamInfo> filtered;

    public CategoryAdapter(List<StreamInfo> items, Activity activity, FragmentManager fragmentManager) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * getItemCount and onBindViewHolder both read from here, so they always agree on which list is
     * displayed.
     */
    List<StreamInfo> shown() {
        return filtered != null ? filtered : items;
    }

    /**
     * Keeps the items whose title contains the text, ignoring case; an empty text shows all again.
     */
    public void filter(String text) {
        // Example: titles "Up", "Upgrade" and a null name; filter(" UP ") trims and lowercases to
        // "up", keeps both titled items and skips the null name instead of throwing.
        if (text == null || text.trim().isEmpty()) {
            filtered = null;
        } else {
            String query = text.trim().toLowerCase();
            // A new copy on each call; it does not follow later changes to the caller's list, so
            // call filter again after changing that list while a filter is set.
            filtered = new ArrayList<>();
            for (StreamInfo item : items) {
                if (item.getName() != null && item.getName().toLowerCase().contains(query)) {
                    filtered.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    void open(StreamInfo item) {
        DetailMovieActivity.launch(activity, item.getId());
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        // The item is captured final, so the click opens the entry bound here.
        final StreamInfo item = shown().get(position);
        holder.title.setText(item.getName());
        Glide.with(activity).load(item.getPoster()).into(holder.poster);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    public static class PosterHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title;

        PosterHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.item_poster);
            title = view.findViewById(R.id.item_title);
        }
    }
}
