package com.bralevex.playgo.fragment;

/**
 * Any failure shows the same seasons-not-available message as SeasonsErrorListener.
 */
class SeasonsFailureListener implements c.f.b.a.g.d_2 {
    final TemporadasFragment fragment;

    SeasonsFailureListener(TemporadasFragment temporadasFragment) {
        fragment = temporadasFragment;
    }

    @Override
    public void a(Exception e) {
        fragment.showMessage("Las temporadas aun no estan disponibles. \n¡Vuelve pronto!");
    }
}
