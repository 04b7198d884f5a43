/*
 * Holds TMDB media items for a poster grid and asks its listener for the next page when the user
 * scrolls near the end. Two flags guard that request: loading blocks repeats while a page is
 * pending, and moreDataAvailable stops requests after an empty page. setItems replaces the list
 * and clears both guards, while addItems appends a page. setLayoutManager must be called before
 * scrolling starts, since the scroll check reads the span count and last visible position from it.
 */
package com.bralevex.playgo.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bralevex.playgo.R;
import com.bralevex.playgo.activity.DetailMovieActivity;
import com.bralevex.playgo.activity.DetailShowActivity;
import com.bralevex.playgo.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of TMDB list items. Scrolling to the last row asks the listener for more, once, until
 * setLoading(false) or new items arrive.
 */
public class MediaAdapter extends RecyclerView.Adapter<CategoryAdapter.PosterHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final List<MediaItem> items = new ArrayList<>();
    private final OnLoadMoreListener listener;
    private final Activity activity;
    /**
     * Set through setLayoutManager; the scroll listener dereferences it on every scroll event.
     */
    private GridLayoutManager layoutManager;
    private boolean loading = false;
    private boolean moreDataAvailable = true;

    public MediaAdapter(OnLoadMoreListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int count = getItemCount();
                // Example: 20 items in 3 columns gives a threshold of 17, so showing position 17,
                // 18 or 19 requests more. count > 0 keeps an empty grid from asking.
                if (!loading && moreDataAvailable && count > 0
                        && layoutManager.findLastVisibleItemPosition() >= count - layoutManager.getSpanCount()) {
                    // Set before the callback, so scroll events arriving while the page loads do
                    // not request it again.
                    loading = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    /**
     * A full replace, so both guards reset: a new list may page again from scratch.
     */
    public void setItems(List<MediaItem> newItems) {
        items.clear();
        items.addAll(newItems);
        loading = false;
        moreDataAvailable = true;
        notifyDataSetChanged();
    }

    // An empty page means the list has ended.
    public void addItems(List<MediaItem> newItems) {
        // start is the old size, captured before the append, and is where the inserted range
        // begins.
        int start = items.size();
        items.addAll(newItems);
        // Any non-empty page reopens paging even after setMoreDataAvailable(false). Unlike
        // setItems, the loading flag is left alone, so the next request waits for
        // setLoading(false).
        moreDataAvailable = !newItems.isEmpty();
        notifyItemRangeInserted(start, newItems.size());
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.moreDataAvailable = moreDataAvailable;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public CategoryAdapter.PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryAdapter.PosterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.PosterHolder holder, int position) {
        final MediaItem item = items.get(position);
        // Falls back to the name when no title is set.
        holder.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        Glide.with(activity).load("https://image.tmdb.org/t/p/w500/" + item.getPosterPath()).into(holder.poster);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only media type "tv" opens a show; any other value, null included, opens the
                // film detail.
                if ("tv".equals(item.getMediaType())) {
                    DetailShowActivity.start(activity, String.valueOf(item.getItemId()), item.getName());
                } else {
                    DetailMovieActivity.launch(activity, String.valueOf(item.getItemId()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
