/*
 * Shows the TV interstitial once it loads and opens the activity's TV app chooser for videoLink
 * when the ad closes.
 */
package com.bralevex.playgo.loader;

import com.google.android.gms.ads.AdListener;


class TvAdListener extends AdListener {
    final TvClickListener listener;

    TvAdListener(TvClickListener tvClickListener) {
        this.listener = tvClickListener;
    }

    @Override
    public void onAdLoaded() {
        this.listener.activity.interstitialAd.show();
    }

    @Override
    public void onAdClosed() {
        LoaderActivity loaderActivity = this.listener.activity;
        loaderActivity.showTvAppChooser(loaderActivity, this.listener.activity.videoLink);
    }

    /**
     * A failure to load takes the same route, so the chooser opens with or without an ad.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        LoaderActivity loaderActivity = this.listener.activity;
        loaderActivity.showTvAppChooser(loaderActivity, this.listener.activity.videoLink);
    }
}
