/*
 * Shows the same seasons-not-available message as SeasonsErrorListener when a Play services task
 * fails, whatever the exception.
 */
package com.bralevex.playgo.fragment;

import com.google.android.gms.tasks.OnFailureListener;

class SeasonsFailureListener implements OnFailureListener {
    final TemporadasFragment fragment;

    SeasonsFailureListener(TemporadasFragment temporadasFragment) {
        fragment = temporadasFragment;
    }

    @Override
    public void onFailure(Exception e) {
        fragment.showMessage("Las temporadas aun no estan disponibles. \n¡Vuelve pronto!");
    }
}
