/*
 * Turns the resolved download URL of a category file into a Volley GET for its JSON. The result
 * and any error reach the fragment through JsonResponseListener and JsonErrorListener.
 */
package com.bralevex.playgo.fragment;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.bralevex.playgo.data.ThisApplication;

class UriSuccessListener implements OnSuccessListener<Uri> {

    UriSuccessListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    final CategoryFragment fragment;

    @Override
    public void onSuccess(Uri uri) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, uri.toString(), null, new JsonResponseListener(this), new JsonErrorListener(this));
        // The request queue's cache is emptied before each request, so the file is fetched fresh
        // rather than served from the cache.
        ThisApplication.getInstance().getRequestQueue().getCache().clear();
        ThisApplication.getInstance().addToRequestQueue(request);
    }
}
