/*
 * Shows search results as poster cells plus an optional progress footer at the end, and asks its
 * callback for the next page when the user scrolls to the end. The footer is not stored in
 * results: getItemCount adds one cell while footerVisible is set, and getItemViewType marks the
 * position just past the results as the footer. setLayoutManager makes that cell span the whole
 * row. The loading flag is set when a request goes out and cleared by the owner through
 * setLoading, so only one request is pending at a time.
 */
package com.bralevex.playgo.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralevex.playgo.R;
import com.bralevex.playgo.activity.DetailMovieActivity;
import com.bralevex.playgo.activity.DetailShowActivity;
import com.bralevex.playgo.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results grid; a full-width progress footer shows while the next page loads.
 */
public class PosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public interface PosterAdapterCallback {
        void onLoadMore();
    }

    private final Context context;
    private final PosterAdapterCallback callback;
    private final List<MediaItem> results = new ArrayList<>();
    private boolean loading = false;
    /**
     * Whether the extra footer cell exists; it changes only through setFooterVisible, which
     * redraws the list.
     */
    private boolean footerVisible = false;

    public PosterAdapter(Context context, PosterAdapterCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setLayoutManager(final GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with 3 columns, results at positions 0 to 9 take one column each and
                // the footer at position 10 takes all 3, so it sits alone on its row.
                return getItemViewType(position) == TYPE_FOOTER ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    /**
     * Asks the callback for more once the last row is reached after a scroll, until setLoading(false);
     * a listener left by an earlier search's adapter stays quiet.
     */
    public void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                // A first visible position above 0 means the list has scrolled past its first
                // cell, so a short list that fits on screen does not ask on layout alone. Example:
                // 20 results plus the footer makes 21 cells, and the request fires once position
                // 20 is visible.
                if (!loading && view.getAdapter() == PosterAdapter.this && layoutManager.findFirstVisibleItemPosition() > 0
                        && layoutManager.findLastVisibleItemPosition() >= getItemCount() - 1) {
                    // Set before the callback so further scroll events cannot send a second
                    // request before the owner calls setLoading(false).
                    loading = true;
                    callback.onLoadMore();
                }
            }
        });
    }

    /**
     * Replaces the results for a new query but leaves footerVisible and loading as they are.
     */
    public void setResults(List<MediaItem> items) {
        results.clear();
        results.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Redraws everything; a visible footer moves to the new end because its position is derived
     * from results.size().
     */
    public void addResults(List<MediaItem> items) {
        results.addAll(items);
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * false once the requested page has arrived: the footer goes.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        // true shows the footer again; nothing but the footer changes.
        setFooterVisible(moreDataAvailable);
    }

    public void setFooterVisible(boolean visible) {
        footerVisible = visible;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size() + (footerVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to results.size() is the footer; with footerVisible false that
        // position lies past getItemCount and is never requested.
        return position == results.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the footer
            // has nothing to bind.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_footer_progress, parent, false)) {
            };
        }
        return new PosterHolder(inflater.inflate(R.layout.item_search_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check, so binding skips them.
        if (holder instanceof PosterHolder) {
            PosterHolder posterHolder = (PosterHolder) holder;
            MediaItem item = results.get(position);
            // The holder keeps its bound item, so the click listener set once in the constructor
            // opens the current item after the holder is recycled.
            posterHolder.item = item;
            posterHolder.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
            Glide.with(context).load("https://image.tmdb.org/t/p/w500/" + item.getPosterPath()).into(posterHolder.poster);
        }
    }

    class PosterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView poster;
        final TextView title;
        MediaItem item;

        PosterHolder(View view) {
            super(view);
            poster = (ImageView) view.findViewById(R.id.poster_image);
            title = (TextView) view.findViewById(R.id.poster_title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String id = String.valueOf(item.getItemId());
            // Only "tv" and "movie" open a detail; any other media type, or null, makes the tap do
            // nothing.
            if ("tv".equals(item.getMediaType())) {
                DetailShowActivity.start(context, id, item.getName());
            } else if ("movie".equals(item.getMediaType())) {
                DetailMovieActivity.launch(context, id);
            }
        }
    }
}
