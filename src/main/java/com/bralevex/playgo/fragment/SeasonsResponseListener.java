package com.bralevex.playgo.fragment;

import org.json.JSONObject;

/**
 * Forwards a non-null response to parseSeasons. A null response is dropped silently.
 */
class SeasonsResponseListener implements c.a.a.s.b_2<JSONObject> {
    final SeasonsUrlListener parent;

    SeasonsResponseListener(SeasonsUrlListener seasonsUrlListener) {
        parent = seasonsUrlListener;
    }

    @Override
    public void a(JSONObject response) {
        if(response != null) {
            parent.fragment.parseSeasons(response);
        }
    }
}
