package com.bralevex.playgo.fragment;

class SeriesLoadErrorListener implements c.f.b.a.g.d_2 {
    final SeriesFragment fragment;

    SeriesLoadErrorListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any error, whatever its type, ends in the same fixed message on the fragment.
     */
    @Override
    public void a(Exception error) {
        this.fragment.showMessage("No hay contenido disponible.");
    }
}
