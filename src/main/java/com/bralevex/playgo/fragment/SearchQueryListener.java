/*
 * Filters the series list adapter on every change of the search text. Submitting returns true to
 * mark the event handled, while text changes return false.
 */
package com.bralevex.playgo.fragment;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    SearchQueryListener(SeriesListFragment seriesListFragment) {
        this.owner = seriesListFragment;
    }

    final SeriesListFragment owner;

    public boolean onQueryTextSubmit(String str) {
        return true;
    }

    public boolean onQueryTextChange(String str) {
        this.owner.adapter.filter(str);
        return false;
    }

}
