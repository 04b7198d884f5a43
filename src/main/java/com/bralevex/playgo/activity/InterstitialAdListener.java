/*
 * Drives the splash ad flow. It shows the interstitial as soon as it loads, and leaves for the
 * drawer when the user closes the ad or when loading fails.
 */
package com.bralevex.playgo.activity;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {

    final AdLoadRunnable listener;

    InterstitialAdListener(AdLoadRunnable listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        this.listener.activity.goToDrawer();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.listener.activity.goToDrawer();
    }

    @Override
    public void onAdLoaded() {
        this.listener.activity.interstitialAd.show();
    }
}
