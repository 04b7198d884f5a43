package com.bralevex.playgo.loader;

class SourceErrorListener implements c.a.a.s.a_2 {
    final LoaderSourceActivity activity;

    SourceErrorListener(LoaderSourceActivity activity) {
        this.activity = activity;
    }

    /**
     * Every request error ends in showError, whatever the error holds.
     */
    @Override
    public void a(c.a.a.x error) {
        this.activity.showError();
    }
}
