/*
 * Shows the favorites saved by FavoritesStore in a grid and lets the user remove one or clear them
 * all. onActivityCreated loads the list and builds the grid, taking the column count from the
 * poster-size preference, or shows the empty overlay when nothing is stored. The adapter reports
 * removals through onFavoriteRemoved, which saves the change, reloads from the store and rebuilds
 * the grid. The clean menu action wipes both the store and the in-memory list. The favorites field
 * is the state these paths share, and the menu reads it to decide whether the clean item is shown.
 */
package com.bralevex.playgo.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevex.playgo.R;
import com.bralevex.playgo.adapter.FavoritesAdapter;
import com.bralevex.playgo.data.AppPreferences;
import com.bralevex.playgo.model.FavoriteItem;
import com.bralevex.playgo.utils.AppUtils;
import com.bralevex.playgo.utils.CustomGridLayoutManager;
import com.bralevex.playgo.utils.FavoritesStore;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment implements FavoritesAdapter.FavoriteListener {

    FavoritesAdapter adapter;
    RecyclerView recyclerView;
    LinearLayout progressOverlay;
    TextView progressTextView;

    private AppPreferences preferences;

    /**
     * Current favorites. When it is null or empty, the overlay is shown and no adapter is set.
     */
    ArrayList<FavoriteItem> favorites;

    private CustomGridLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater,  viewGroup, bundle);
        FragmentActivity fragmentActivity = getActivity();

        // permitAll lifts StrictMode thread checks on the calling thread, here the main thread,
        // for every later operation on that thread.
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);
        // The font from the assets is applied only to the overlay's message text.
        Typeface createFromAsset = Typeface.createFromAsset(fragmentActivity.getAssets(), "fonts/Montserrat-Light.otf");
        View inflate = layoutInflater.inflate(R.layout.fragment_favorites, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.messages_list);
        this.progressOverlay = inflate.findViewById(R.id.progressOverlay);
        this.progressTextView = inflate.findViewById(R.id.progressTextview);
        this.progressTextView.setTypeface(createFromAsset);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.favorites = new FavoritesStore(getActivity()).loadFavorites();
        this.preferences = new AppPreferences(getActivity());
        int calculateNoOfColumns;

        if (this.preferences.isPosterSizeEnabled()) {
            calculateNoOfColumns = AppUtils.calculateNoOfColumns(getActivity(), 180);
        } else {
            calculateNoOfColumns = AppUtils.calculateNoOfColumns(getActivity(), 100);
        }
        // An adapter is created only when something is stored. With an empty store the adapter
        // stays null and only the overlay shows.
        if (favorites != null && favorites.size() > 0) {
            this.layoutManager = new CustomGridLayoutManager(getActivity(), calculateNoOfColumns);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.adapter = new FavoritesAdapter(favorites, getActivity(), this);
            this.recyclerView.setAdapter(this.adapter);
            setEmptyState(false);
        } else {
            setEmptyState(true);
        }
        // Makes the host call onCreateOptionsMenu, which hides the clean item when this list is
        // empty.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setEmptyState(boolean isEmptyState) {
        this.recyclerView.setVisibility(isEmptyState ? View.GONE : View.VISIBLE);
        this.progressOverlay.setVisibility(isEmptyState ? View.VISIBLE : View.GONE);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_favorites, menu);
        MenuItem findItem = menu.findItem(R.id.action_clean);
        // The clean item is visible only with at least one favorite, so it cannot be chosen while
        // favorites is null.
        if (this.favorites == null || this.favorites.size() <= 0) {
            findItem.setVisible(false);
        } else {
            findItem.setVisible(true);
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_clean) {
            // Both the stored copy and the in-memory list are emptied. invalidateOptionsMenu then
            // rebuilds the menu, and with the list now empty the clean item hides.
            new FavoritesStore(getActivity()).clearFavorites();
            this.favorites.clear();
            setEmptyState(true);
            setHasOptionsMenu(true);
            getActivity().invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Writes the whole current list, so the store mirrors favorites after each removal.
     */
    private void saveFavorites() {
        new FavoritesStore(getActivity()).storeFavorites(this.favorites);
    }

    private void removeFavorite(FavoriteItem favoriteItem) {
        if (this.favorites != null) {
            // List.remove matches by equals and removes only the first match. When nothing
            // matches, the list is saved unchanged and the toast still shows.
            this.favorites.remove(favoriteItem);
            saveFavorites();
            AppUtils.showToast(getActivity(), "Se quito de favoritos.");
        }
    }

    @Override
    public void onFavoriteRemoved(FavoriteItem favoriteItem) {
        removeFavorite(favoriteItem);
        // Reloaded from the store rather than kept, so the grid shows exactly what was saved.
        // Example: with three favorites, removing one gives a two-item grid; removing the last one
        // switches to the overlay.
        this.favorites = new FavoritesStore(getActivity()).loadFavorites();

        this.preferences = new AppPreferences(getActivity());
        int calculateNoOfColumns;

        // Recomputed here so the grid uses the poster-size preference as it stands now.
        if (this.preferences.isPosterSizeEnabled()) {
            calculateNoOfColumns = AppUtils.calculateNoOfColumns(getActivity(), 180);
        } else {
            calculateNoOfColumns = AppUtils.calculateNoOfColumns(getActivity(), 100);
        }
        if (favorites != null && favorites.size() > 0) {
            this.layoutManager = new CustomGridLayoutManager(getActivity(), calculateNoOfColumns);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.recyclerView.setLayoutManager(this.layoutManager);
            // A new adapter and layout manager replace the old ones instead of notifying the
            // existing adapter.
            this.adapter = new FavoritesAdapter(favorites, getActivity(), this);
            this.recyclerView.setAdapter(this.adapter);
            setEmptyState(false);
        } else {
            setEmptyState(true);
        }
        setHasOptionsMenu(true);
    }
}
