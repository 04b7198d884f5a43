package com.bralevex.playgo.fragment;

import org.json.JSONObject;

class JsonResponseListener implements c.a.a.s.b_2<JSONObject> {

    JsonResponseListener(UriSuccessListener uriSuccessListener) {
        this.owner = uriSuccessListener;
    }

    final UriSuccessListener owner;

    @Override
    public void a(JSONObject jSONObject) {
        // A null body is ignored, so whatever view state was set before stays.
        if (jSONObject != null) {
            this.owner.fragment.parseItems(jSONObject);
        }
    }
}
