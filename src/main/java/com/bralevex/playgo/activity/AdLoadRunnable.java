/*
 * Posted by the splash auth check once a signed-in user is found. It builds a fresh interstitial
 * ad on the splash screen, attaches a listener that moves on to the drawer, then starts the load.
 */
package com.bralevex.playgo.activity;

import com.google.android.gms.ads.InterstitialAd;

class AdLoadRunnable implements Runnable {

    final SplashActivity activity;

    AdLoadRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.interstitialAd = new InterstitialAd(this.activity);
        this.activity.interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        this.activity.interstitialAd.setAdListener(new InterstitialAdListener(this));
        this.activity.loadAd();
    }
}
