/*
 * When the Volley request started by SeasonsUrlListener fails, shows the seasons-not-available
 * message on that listener's TemporadasFragment, whatever the error.
 */
package com.bralevex.playgo.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SeasonsErrorListener implements Response.ErrorListener {
    final SeasonsUrlListener parent;

    SeasonsErrorListener(SeasonsUrlListener seasonsUrlListener) {
        parent = seasonsUrlListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.fragment.showMessage("Las temporadas aun no estan disponibles. \n¡Vuelve pronto!");
    }
}
