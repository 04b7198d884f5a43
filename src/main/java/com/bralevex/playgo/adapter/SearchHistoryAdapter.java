/*
 * Lists past search queries from the SEARCH_HISTORY preferences file, stored there as one JSON
 * array of strings under "history". addToHistory rereads the stored list before moving the query
 * to the front and writing it back. Entries written by another instance since this one loaded are
 * therefore kept. reload refreshes the list shown from the file, and taps report the text and
 * position to the listener set through setListener.
 */
package com.bralevex.playgo.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevex.playgo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Past search queries kept in the device's preferences, newest first, each once.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.HistoryHolder> {

    public interface SearchSuggestionListener {
        void onItemClick(View view, String text, int position);
    }

    private final SharedPreferences prefs;
    private List<String> items;
    private SearchSuggestionListener listener;

    public SearchHistoryAdapter(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("SEARCH_HISTORY", 0);
        items = loadHistory();
    }

    public void setListener(SearchSuggestionListener listener) {
        this.listener = listener;
    }

    public void addToHistory(String text) {
        items = loadHistory();
        // remove(Object) drops an equal string so each query appears once; example: [a, b, c] plus
        // "b" becomes [b, a, c]. Matching is exact, so "Cat" and "cat" stay separate.
        items.remove(text);
        items.add(0, text);
        // apply writes asynchronously; the in-memory list is already updated, so the redraw does
        // not wait for the write.
        prefs.edit().putString("history", new JSONArray(items).toString()).apply();
        notifyDataSetChanged();
    }

    public void reload() {
        items = loadHistory();
        notifyDataSetChanged();
    }

    private List<String> loadHistory() {
        List<String> list = new ArrayList<>();
        try {
            // A missing key reads as an empty array.
            JSONArray array = new JSONArray(prefs.getString("history", "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A malformed stored value is only logged; entries read before the error are returned,
            // possibly none.
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        holder.text.setText(items.get(position));
    }

    class HistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView text;

        HistoryHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.history_text);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION comes while the holder is detached or an update is pending, and such
            // taps are ignored. The listener must be set before any tap, since it is called
            // without a null check.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, items.get(position), position);
            }
        }
    }
}
