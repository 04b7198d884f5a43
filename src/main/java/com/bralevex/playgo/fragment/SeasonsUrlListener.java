package com.bralevex.playgo.fragment;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bralevex.playgo.data.ThisApplication;

/**
 * Builds a request from the resolved URI. Both listeners reach fragment through parent.
 */
class SeasonsUrlListener implements c.f.b.a.g.e_2<Uri> {
    final TemporadasFragment fragment;

    SeasonsUrlListener(TemporadasFragment temporadasFragment) {
        fragment = temporadasFragment;
    }

    @Override
    public void a(Uri uri) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, uri.toString(), null,
                new SeasonsResponseListener(this), new SeasonsErrorListener(this));
        ThisApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
