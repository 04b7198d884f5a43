/*
 * Shows the activity's interstitial as soon as it loads. Close and failure are not handled, since
 * the download choice never waits on the ad.
 */
package com.bralevex.playgo.loader;

import com.google.android.gms.ads.AdListener;


class DownloadConfirmAdListener extends AdListener {
    final DownloadConfirmListener listener;

    DownloadConfirmAdListener(DownloadConfirmListener downloadConfirmListener) {
        this.listener = downloadConfirmListener;
    }

    @Override
    public void onAdLoaded() {
        this.listener.activity.interstitialAd.show();
    }
}
