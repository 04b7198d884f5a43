/*
 * Interstitial callbacks for LoaderSourceActivity: a loaded ad is shown at once, and closing it or
 * failing to load it both go on to load the activity's pageUrl.
 */
package com.bralevex.playgo.loader;

import com.google.android.gms.ads.AdListener;

class SourceAdListener extends AdListener {
    final LoaderSourceActivity activity;

    SourceAdListener(LoaderSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadSource(this.activity.pageUrl);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.loadSource(this.activity.pageUrl);
    }

    @Override
    public void onAdLoaded() {
        this.activity.interstitial.show();
    }
}
