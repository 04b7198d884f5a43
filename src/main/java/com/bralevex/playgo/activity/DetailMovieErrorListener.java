/*
 * Handles a failed source-list request by hiding the activity's play button. It reaches the
 * activity through the URI listener that built the request.
 */
package com.bralevex.playgo.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailMovieErrorListener implements Response.ErrorListener {
    private final DetailMovieUriListener uriListener;

    DetailMovieErrorListener(DetailMovieUriListener uriListener) {
        this.uriListener = uriListener;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onErrorResponse(VolleyError error) {
        uriListener.activity.playFab.setVisibility(View.GONE);
    }
}
