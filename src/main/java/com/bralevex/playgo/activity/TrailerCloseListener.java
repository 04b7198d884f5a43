package com.bralevex.playgo.activity;

class TrailerCloseListener extends c.e.a.r.a_2 {
    private final TrailerShowcaseTask runnable;

    TrailerCloseListener(TrailerShowcaseTask runnable) {
        this.runnable = runnable;
    }

    @Override
    public void c(c.e.a.r showcaseView) {
        // After the base handling, records in settings that the trailer hint was shown.
        super.c(showcaseView);
        runnable.activity.settings.setTrailerEnabled(true);
    }
}
