/*
 * Once a URI is obtained, issues a Volley GET for JSON at that address. The body goes to
 * DetailMovieJsonResponseListener and errors go to DetailMovieErrorListener; both reach the
 * activity through this package-visible field.
 */
package com.bralevex.playgo.activity;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.bralevex.playgo.data.ThisApplication;

class DetailMovieUriListener implements OnSuccessListener<Uri> {
    final DetailMovieActivity activity;

    DetailMovieUriListener(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uri uri) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, uri.toString(), null, new DetailMovieJsonResponseListener(this), new DetailMovieErrorListener(this));
        // Clearing the shared queue's cache before enqueueing keeps a cached earlier response from
        // being served for this request.
        ThisApplication.getInstance().getRequestQueue().getCache().clear();
        ThisApplication.getInstance().addToRequestQueue(request);
    }
}
