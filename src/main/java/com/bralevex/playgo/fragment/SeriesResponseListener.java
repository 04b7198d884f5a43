package com.bralevex.playgo.fragment;

import org.json.JSONObject;

/**
 * Passes a successful series response to the owning fragment through its URL listener.
 */
class SeriesResponseListener implements c.a.a.s.b_2<JSONObject> {
    final SeriesUrlListener parent;

    SeriesResponseListener(SeriesUrlListener seriesUrlListener) {
        parent = seriesUrlListener;
    }

    @Override
    public void a(JSONObject response) {
        // A null response is dropped and no message is shown.
        if(response != null) {
            parent.fragment.parseSeries(response);
        }
    }
}
