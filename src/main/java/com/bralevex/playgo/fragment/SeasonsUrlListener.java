/*
 * Once a task yields the seasons Uri, sends a GET for that address through the application's
 * Volley queue. SeasonsResponseListener and SeasonsErrorListener receive the outcome; both get
 * this listener and reach TemporadasFragment through its fragment field.
 */
package com.bralevex.playgo.fragment;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.bralevex.playgo.data.ThisApplication;

class SeasonsUrlListener implements OnSuccessListener<Uri> {
    final TemporadasFragment fragment;

    SeasonsUrlListener(TemporadasFragment temporadasFragment) {
        fragment = temporadasFragment;
    }

    @Override
    public void onSuccess(Uri uri) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, uri.toString(), null,
                new SeasonsResponseListener(this), new SeasonsErrorListener(this));
        ThisApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
