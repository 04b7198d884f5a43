/*
 * Handles the TV button. Ad-free users go straight to the TV app chooser, while others get a new
 * interstitial using the ad unit id from appSettings, with a TvAdListener that opens the chooser
 * after the ad.
 */
package com.bralevex.playgo.loader;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.bralevex.playgo.utils.AppUtils;

class TvClickListener implements View.OnClickListener {
    final LoaderActivity activity;

    TvClickListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.appSettings.isPro()) {
            this.activity.showTvAppChooser(this.activity, this.activity.videoLink);
            return;
        }
        this.activity.interstitialAd = new InterstitialAd(this.activity);
        this.activity.interstitialAd.setAdUnitId(this.activity.appSettings.getInterstitialAdUnitId());
        this.activity.interstitialAd.setAdListener(new TvAdListener(this));
        // The toast covers the wait for the ad, since nothing else happens until a TvAdListener
        // callback fires.
        AppUtils.showToast(this.activity, "Espere un momento por favor...");
        this.activity.loadAdRequest();
    }
}
