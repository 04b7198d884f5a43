/*
 * Hands the seasons request's JSON reply to TemporadasFragment's parseSeasons through
 * SeasonsUrlListener; a null reply is dropped and shows nothing.
 */
package com.bralevex.playgo.fragment;

import org.json.JSONObject;

import com.android.volley.Response;

class SeasonsResponseListener implements Response.Listener<JSONObject> {
    final SeasonsUrlListener parent;

    SeasonsResponseListener(SeasonsUrlListener seasonsUrlListener) {
        parent = seasonsUrlListener;
    }

    @Override
    public void onResponse(JSONObject response) {
        if(response != null) {
            parent.fragment.parseSeasons(response);
        }
    }
}
