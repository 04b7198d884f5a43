package com.bralevex.playgo.activity;

/**
 * a() and a(errorCode) both go to the drawer, so an ad error never leaves the user on the splash
 * screen.
 */
class InterstitialAdListener extends com.google.android.gms.ads.b_2 {

    final AdLoadRunnable listener;

    InterstitialAdListener(AdLoadRunnable listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        this.listener.activity.goToDrawer();
    }

    @Override
    public void a(int errorCode) {
        this.listener.activity.goToDrawer();
    }

    @Override
    public void d() {
        this.listener.activity.interstitialAd.c();
    }
}
