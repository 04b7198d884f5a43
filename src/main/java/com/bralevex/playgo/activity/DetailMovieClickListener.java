/*
 * Opens the source-picker dialog on click only when the activity's sources list is non-empty; with
 * no sources the click does nothing.
 */
package com.bralevex.playgo.activity;

import android.view.View;

class DetailMovieClickListener implements View.OnClickListener {
    private final DetailMovieActivity activity;

    DetailMovieClickListener(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.sources.size() > 0) {
            activity.showSourceDialog();
        }
    }
}
