package com.bralevex.playgo.loader;

import com.google.android.gms.ads.b_2;

/**
 * Overrides only d, because the download choice already runs in DownloadConfirmListener.
 */
class DownloadConfirmAdListener extends b_2 {
    final DownloadConfirmListener listener;

    DownloadConfirmAdListener(DownloadConfirmListener downloadConfirmListener) {
        this.listener = downloadConfirmListener;
    }

    @Override
    public void d() {
        this.listener.activity.adView.c();
    }
}
