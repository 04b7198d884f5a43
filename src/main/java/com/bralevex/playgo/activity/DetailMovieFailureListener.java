package com.bralevex.playgo.activity;

import android.annotation.SuppressLint;
import android.view.View;

class DetailMovieFailureListener implements c.f.b.a.g.d_2 {
    private final DetailMovieActivity activity;

    DetailMovieFailureListener(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void a(Exception e) {
        // Any failure hides the play button; this listener never shows it again.
        activity.playFab.setVisibility(View.GONE);
    }
}
