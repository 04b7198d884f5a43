package com.bralevex.playgo.fragment;

import android.net.Uri;

import com.bralevex.playgo.data.ThisApplication;

/**
 * Builds a request from the resolved URI. Both listeners hold this object, so replies reach
 * fragment through parent.
 */
class SeriesUrlListener implements c.f.b.a.g.e_2<Uri> {
    final SeriesFragment fragment;

    SeriesUrlListener(SeriesFragment seriesFragment) {
        fragment = seriesFragment;
    }

    @Override
    public void a(Uri uri) {
        c.a.a.a.l jsonObjectRequest = new c.a.a.a.l(0, uri.toString(), null,
                new SeriesResponseListener(this), new SeriesErrorListener(this));
        ThisApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
