/*
 * Volley error callback that sends any failed LoaderSourceActivity request to its showError,
 * without looking at the error.
 */
package com.bralevex.playgo.loader;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SourceErrorListener implements Response.ErrorListener {
    final LoaderSourceActivity activity;

    SourceErrorListener(LoaderSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.showError();
    }
}
