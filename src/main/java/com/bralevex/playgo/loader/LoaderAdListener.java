/*
 * Ad callbacks for LoaderActivity: closing the ad or failing to load it both continue to
 * checkConnectionAndLoad, and a loaded ad is shown 500 ms later.
 */
package com.bralevex.playgo.loader;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class LoaderAdListener extends AdListener {
    final LoaderActivity activity;

    LoaderAdListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.checkConnectionAndLoad();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.checkConnectionAndLoad();
    }

    @Override
    public void onAdLoaded() {
        // The no-argument Handler is bound to the calling thread's looper, so the show runs on
        // that thread after the delay.
        new Handler().postDelayed(new DelayedReloadRunnable(this), 500);
    }
}
