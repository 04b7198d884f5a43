package com.bralevex.playgo.activity;

class AdLoadRunnable implements Runnable {

    final SplashActivity activity;

    AdLoadRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A new interstitial is made on each run and stored on the activity, where
        // InterstitialAdListener reaches it.
        this.activity.interstitialAd = new com.google.android.gms.ads.i(this.activity);
        this.activity.interstitialAd.a("YOUR_AD_UNIT_ID");
        this.activity.interstitialAd.a(new InterstitialAdListener(this));
        this.activity.loadAd();
    }
}
