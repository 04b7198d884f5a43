package com.bralevex.playgo.fragment;

/**
 * Every request error shows the same fixed no-content message.
 */
class SeriesErrorListener implements c.a.a.s.a_2 {
    final SeriesUrlListener parent;

    SeriesErrorListener(SeriesUrlListener seriesUrlListener) {
        parent = seriesUrlListener;
    }

    @Override
    public void a(c.a.a.x error) {
        parent.fragment.showMessage("No hay contenido disponible.");
    }
}
