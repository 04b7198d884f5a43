/*
 * Runnable that shows the interstitial ad of the LoaderActivity held by its LoaderAdListener,
 * which posts it after an ad loads.
 */
package com.bralevex.playgo.loader;

class DelayedReloadRunnable implements Runnable {
    final LoaderAdListener owner;

    DelayedReloadRunnable(LoaderAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.interstitialAd.show();
    }
}
