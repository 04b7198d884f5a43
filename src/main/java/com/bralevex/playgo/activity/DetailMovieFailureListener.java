/*
 * Hides the activity's play button when the task it is attached to fails. This has the same
 * visible result as a failed source-list request in DetailMovieErrorListener.
 */
package com.bralevex.playgo.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;

class DetailMovieFailureListener implements OnFailureListener {
    private final DetailMovieActivity activity;

    DetailMovieFailureListener(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onFailure(Exception e) {
        activity.playFab.setVisibility(View.GONE);
    }
}
