/*
 * Passes a successfully fetched category JSON object to the fragment's parseItems. A null response
 * is ignored, which leaves the empty view in place.
 */
package com.bralevex.playgo.fragment;

import org.json.JSONObject;

import com.android.volley.Response;

class JsonResponseListener implements Response.Listener<JSONObject> {

    JsonResponseListener(UriSuccessListener uriSuccessListener) {
        this.owner = uriSuccessListener;
    }

    final UriSuccessListener owner;

    @Override
    public void onResponse(JSONObject jSONObject) {
        if (jSONObject != null) {
            this.owner.fragment.parseItems(jSONObject);
        }
    }
}
