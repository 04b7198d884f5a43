/*
 * Shows a searchable grid of series for a single category. newInstance puts the category in the
 * arguments and replaces the static full list. onCreateView then finds the RecyclerView and the
 * empty view. onActivityCreated, which needs that RecyclerView, reads the category, sizes the
 * grid, swaps in a fresh shownSeries list, binds the adapter to it and fills it through
 * filterByCategory. The search menu sends query and focus events to listener objects that each
 * hold this fragment.
 */
package com.bralevex.playgo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bralevex.playgo.R;
import com.bralevex.playgo.adapter.MovieAdapter;
import com.bralevex.playgo.data.AppPreferences;
import com.bralevex.playgo.model.StreamInfo;
import com.bralevex.playgo.utils.AppUtils;
import com.bralevex.playgo.utils.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of series for one category. The full list lives in a static field set by newInstance, and
 * each instance shows only the entries whose category equals its category.
 */
public class SeriesListFragment extends Fragment {

    /**
     * Static, so every instance sees the category most recently read in any instance's
     * onActivityCreated.
     */
    static String category;
    /**
     * onActivityCreated replaces this list before it builds the adapter, so the adapter and
     * filterByCategory work on the same list object.
     */
    static List<StreamInfo> shownSeries = new ArrayList<>();
    static List<StreamInfo> allSeries = new ArrayList<>();
    RecyclerView recyclerView;
    LinearLayout emptyView;
    MovieAdapter adapter;
    private CustomGridLayoutManager layoutManager;
    private AppPreferences settings;

    public static SeriesListFragment newInstance(String mCategory, List<StreamInfo> series) {

        SeriesListFragment f = new SeriesListFragment();
        Bundle args = new Bundle();
        args.putString("category", mCategory);
        f.setArguments(args);
        // Stores the caller's list reference, and each later newInstance call replaces it for all
        // instances.
        SeriesListFragment.allSeries = series;
        return f;

    }

    /**
     * Appends a new StreamInfo for each entry whose category equals the given one. Entries with a
     * null category never match, and an empty allSeries leaves shownSeries as it is.
     */
    private void filterByCategory(String category) {
        for (int i = 0; i < allSeries.size(); i++) {

            // A new StreamInfo is built and filled for every entry, including the ones that fail
            // the category test below and are dropped.
            StreamInfo streamInfo = new StreamInfo();
            streamInfo.setId(allSeries.get(i).getId());
            streamInfo.setName(allSeries.get(i).getName());
            streamInfo.setPoster(allSeries.get(i).getPoster());
            String itemCategory = allSeries.get(i).getCategory();
            streamInfo.setCategory(allSeries.get(i).getCategory());
            streamInfo.setSources(allSeries.get(i).getSources());

            if (itemCategory != null && itemCategory.equals(category)) {

                shownSeries.add(streamInfo);
                // Called once per match, so an empty result never notifies the adapter and the
                // grid stays empty.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            category = args.getString("category");
        }
        settings = new AppPreferences(getActivity());
        // AppUtils.calculateNoOfColumns receives 180 when the poster size setting is enabled and
        // 100 otherwise.
        int noOfColumns = settings.isPosterSizeEnabled() ? AppUtils.calculateNoOfColumns(getActivity(), 180) : AppUtils.calculateNoOfColumns(getActivity(), 100);
        // Must happen before the adapter is built, because the adapter is given this list and
        // filterByCategory appends to it.
        shownSeries = new ArrayList<>();
        layoutManager = new CustomGridLayoutManager(getActivity(), noOfColumns);
        // recyclerView was assigned in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated.
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MovieAdapter(shownSeries, getActivity(), getChildFragmentManager());
        recyclerView.setAdapter(adapter);

        // Passes the static field read from the arguments above; without arguments it keeps
        // whatever category a previous instance stored.
        filterByCategory(category);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);

        // The SearchView is the action view of the menu_search item in the menu inflated just
        // above.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setQueryHint("Buscar serie...");
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_list, container, false);
        // Both views come from fragment_list and are kept in fields so that onActivityCreated can
        // use them.
        recyclerView = (RecyclerView) v.findViewById(R.id.messages_list);
        emptyView = (LinearLayout) v.findViewById(R.id.noMessages);

        return v;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
