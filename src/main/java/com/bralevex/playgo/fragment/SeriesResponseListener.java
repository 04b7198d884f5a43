/*
 * Passes the series request's JSON reply to SeriesFragment's parseSeries through
 * SeriesUrlListener; a null reply is dropped without any message.
 */
package com.bralevex.playgo.fragment;

import org.json.JSONObject;

import com.android.volley.Response;

class SeriesResponseListener implements Response.Listener<JSONObject> {
    final SeriesUrlListener parent;

    SeriesResponseListener(SeriesUrlListener seriesUrlListener) {
        parent = seriesUrlListener;
    }

    @Override
    public void onResponse(JSONObject response) {
        if(response != null) {
            parent.fragment.parseSeries(response);
        }
    }
}
