package com.bralevex.playgo.fragment;

import android.support.v7.widget.SearchView;

class CategorySearchQueryListener implements SearchView.OnQueryTextListener {

    CategorySearchQueryListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    final CategoryFragment fragment;

    /**
     * Submit is consumed without action, because filtering already happens on every change.
     */
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    /**
     * Filters on each change. Returning false leaves the SearchView's default handling in place.
     */
    public boolean onQueryTextChange(String newText) {
        this.fragment.adapter.filter(newText);
        return false;
    }

}
