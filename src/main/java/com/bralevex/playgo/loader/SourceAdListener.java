package com.bralevex.playgo.loader;

class SourceAdListener extends com.google.android.gms.ads.b_2 {
    final LoaderSourceActivity activity;

    SourceAdListener(LoaderSourceActivity activity) {
        this.activity = activity;
    }

    /**
     * a() and a(int) both load the same pageUrl, so the source loads whichever of the two is
     * called.
     */
    @Override
    public void a() {
        this.activity.loadSource(this.activity.pageUrl);
    }

    @Override
    public void a(int errorCode) {
        this.activity.loadSource(this.activity.pageUrl);
    }

    @Override
    public void d() {
        // Unlike LoaderAdListener, c() is called at once, with no delay.
        this.activity.interstitial.c();
    }
}
