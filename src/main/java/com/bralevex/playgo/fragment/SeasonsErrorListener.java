package com.bralevex.playgo.fragment;

/**
 * Every request error shows the same fixed message as SeasonsFailureListener.
 */
class SeasonsErrorListener implements c.a.a.s.a_2 {
    final SeasonsUrlListener parent;

    SeasonsErrorListener(SeasonsUrlListener seasonsUrlListener) {
        parent = seasonsUrlListener;
    }

    @Override
    public void a(c.a.a.x error) {
        parent.fragment.showMessage("Las temporadas aun no estan disponibles. \n¡Vuelve pronto!");
    }
}
