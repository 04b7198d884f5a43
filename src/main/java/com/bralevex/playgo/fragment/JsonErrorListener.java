/*
 * Handles a failed Volley request for a category file by switching the fragment from its empty
 * view to the list. It reaches the fragment through the owning UriSuccessListener.
 */
package com.bralevex.playgo.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class JsonErrorListener implements Response.ErrorListener {

    JsonErrorListener(UriSuccessListener uriSuccessListener) {
        this.owner = uriSuccessListener;
    }

    final UriSuccessListener owner;

    @Override
    public void onErrorResponse(VolleyError error) {
        this.owner.fragment.setEmptyState(false);
    }
}
