/*
 * Shows the play interstitial once it loads and, after it closes, opens the activity's player
 * chooser with videoLink and referrer.
 */
package com.bralevex.playgo.loader;

import com.google.android.gms.ads.AdListener;


class PlayAdListener extends AdListener {
    final PlayClickListener listener;

    PlayAdListener(PlayClickListener playClickListener) {
        this.listener = playClickListener;
    }

    @Override
    public void onAdLoaded() {
        this.listener.activity.interstitialAd.show();
    }

    @Override
    public void onAdClosed() {
        // The activity's fields are read when the callback fires, not when the ad was requested.
        LoaderActivity loaderActivity = this.listener.activity;
        loaderActivity.showPlayerChooser(loaderActivity, this.listener.activity.videoLink, this.listener.activity.referrer);
    }

    /**
     * A load failure also opens the chooser, so playback never depends on an ad arriving.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        LoaderActivity loaderActivity = this.listener.activity;
        loaderActivity.showPlayerChooser(loaderActivity, this.listener.activity.videoLink, this.listener.activity.referrer);
    }
}
