/*
 * Filters the category adapter on every change of the search text. Submitting returns true to mark
 * the event handled, while text changes return false.
 */
package com.bralevex.playgo.fragment;

import android.support.v7.widget.SearchView;

class CategorySearchQueryListener implements SearchView.OnQueryTextListener {

    CategorySearchQueryListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    final CategoryFragment fragment;

    public boolean onQueryTextSubmit(String str) {
        return true;
    }

    public boolean onQueryTextChange(String str) {
        this.fragment.adapter.filter(str);
        return false;
    }

}
