/*
 * When the Volley request started by SeriesUrlListener fails, shows a no-content message on that
 * listener's SeriesFragment, whatever the error.
 */
package com.bralevex.playgo.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SeriesErrorListener implements Response.ErrorListener {
    final SeriesUrlListener parent;

    SeriesErrorListener(SeriesUrlListener seriesUrlListener) {
        parent = seriesUrlListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.fragment.showMessage("No hay contenido disponible.");
    }
}
