/*
 * Failure callback for a Play services task that shows a fixed Spanish "no content available"
 * message on its SeriesFragment, whatever the exception.
 */
package com.bralevex.playgo.fragment;

import com.google.android.gms.tasks.OnFailureListener;

class SeriesLoadErrorListener implements OnFailureListener {
    final SeriesFragment fragment;

    SeriesLoadErrorListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception error) {
        this.fragment.showMessage("No hay contenido disponible.");
    }
}
