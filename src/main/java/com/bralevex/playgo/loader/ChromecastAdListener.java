/*
 * Shows an interstitial as soon as it loads, then casts the activity's videoLink to Chromecast
 * once the ad is closed.
 */
package com.bralevex.playgo.loader;

import com.google.android.gms.ads.AdListener;


class ChromecastAdListener extends AdListener {
    final ChromecastClickListener listener;

    ChromecastAdListener(ChromecastClickListener chromecastClickListener) {
        this.listener = chromecastClickListener;
    }

    @Override
    public void onAdLoaded() {
        this.listener.activity.interstitialAd.show();
    }

    @Override
    public void onAdClosed() {
        this.listener.activity.sendToChromecast(this.listener.activity, this.listener.activity.videoLink);
    }

    /**
     * A failed load takes the same path as a closed ad, so the cast still happens when no ad
     * arrives.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        this.listener.activity.sendToChromecast(this.listener.activity, this.listener.activity.videoLink);
    }
}
