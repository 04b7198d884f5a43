/*
 * Passes a JSON response from the source-list request to the activity's parseSources. A null
 * response is ignored, and this listener then leaves the sources untouched.
 */
package com.bralevex.playgo.activity;

import org.json.JSONObject;

import com.android.volley.Response;

class DetailMovieJsonResponseListener implements Response.Listener<JSONObject> {
    private final DetailMovieUriListener uriListener;

    DetailMovieJsonResponseListener(DetailMovieUriListener uriListener) {
        this.uriListener = uriListener;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response != null) {
            uriListener.activity.parseSources(response);
        }
    }
}
