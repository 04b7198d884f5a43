/*
 * Once a task yields the series Uri, sends a GET for that address through the application's Volley
 * queue. SeriesResponseListener and SeriesErrorListener receive this listener and reach its
 * SeriesFragment to show the outcome.
 */
package com.bralevex.playgo.fragment;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.bralevex.playgo.data.ThisApplication;

class SeriesUrlListener implements OnSuccessListener<Uri> {
    final SeriesFragment fragment;

    SeriesUrlListener(SeriesFragment seriesFragment) {
        fragment = seriesFragment;
    }

    @Override
    public void onSuccess(Uri uri) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, uri.toString(), null,
                new SeriesResponseListener(this), new SeriesErrorListener(this));
        ThisApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
