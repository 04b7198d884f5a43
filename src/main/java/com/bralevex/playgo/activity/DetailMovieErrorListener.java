package com.bralevex.playgo.activity;

import android.annotation.SuppressLint;
import android.view.View;

class DetailMovieErrorListener implements c.a.a.s.a_2 {
    private final DetailMovieUriListener uriListener;

    DetailMovieErrorListener(DetailMovieUriListener uriListener) {
        this.uriListener = uriListener;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void a(c.a.a.x error) {
        // A request error hides the play button, the same outcome as a failed link lookup.
        uriListener.activity.playFab.setVisibility(View.GONE);
    }
}
