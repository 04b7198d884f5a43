/*
 * Handles the cast button. Ad-free users cast videoLink at once, while others get a fresh
 * interstitial wired to ChromecastAdListener, whose callbacks do the cast after the ad.
 */
package com.bralevex.playgo.loader;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.bralevex.playgo.utils.AppUtils;

class ChromecastClickListener implements View.OnClickListener {
    final LoaderActivity activity;

    ChromecastClickListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.appSettings.isPro()) {
            this.activity.sendToChromecast(this.activity, this.activity.videoLink);
            return;
        }
        // A new InterstitialAd replaces any earlier one in the shared activity field, which
        // ChromecastAdListener reads back in order to show it.
        this.activity.interstitialAd = new InterstitialAd(this.activity);
        this.activity.interstitialAd.setAdUnitId(this.activity.appSettings.getInterstitialAdUnitId());
        this.activity.interstitialAd.setAdListener(new ChromecastAdListener(this));
        AppUtils.showToast(this.activity, "Espere un momento por favor...");
        this.activity.loadAdRequest();
    }
}
