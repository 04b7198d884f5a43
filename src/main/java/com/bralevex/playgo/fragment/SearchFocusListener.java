/*
 * Receives focus changes of the series list search view and takes no action on them.
 */
package com.bralevex.playgo.fragment;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {

    SearchFocusListener(SeriesListFragment seriesListFragment) {
        this.owner = seriesListFragment;
    }

    final SeriesListFragment owner;

    public void onFocusChange(View view, boolean z) {
    }

}
