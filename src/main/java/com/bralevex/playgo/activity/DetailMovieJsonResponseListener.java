package com.bralevex.playgo.activity;

import org.json.JSONObject;

class DetailMovieJsonResponseListener implements c.a.a.s.b_2<JSONObject> {
    private final DetailMovieUriListener uriListener;

    DetailMovieJsonResponseListener(DetailMovieUriListener uriListener) {
        this.uriListener = uriListener;
    }

    @Override
    public void a(JSONObject response) {
        // A null response is dropped, so no sources are parsed and the play button is left as it
        // is.
        if (response != null) {
            uriListener.activity.parseSources(response);
        }
    }
}
