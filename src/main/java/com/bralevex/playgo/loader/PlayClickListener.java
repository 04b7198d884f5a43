/*
 * Handles the play button. It first counts the play under the statistics node for contentId. It
 * then either opens the player chooser directly for ad-free users or requests an interstitial
 * whose PlayAdListener opens the chooser afterwards.
 */
package com.bralevex.playgo.loader;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.bralevex.playgo.utils.AppUtils;

class PlayClickListener implements View.OnClickListener {
    final LoaderActivity activity;

    PlayClickListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Items without a contentId skip the count but still play.
        if (this.activity.contentId != null) {
            this.activity.incrementPlayCount(this.activity.statisticsRef.child("statistics").child(this.activity.contentId));
        }
        if (this.activity.appSettings.isPro()) {
            this.activity.showPlayerChooser(this.activity, this.activity.videoLink, this.activity.referrer);
            return;
        }
        // Replaces the shared interstitialAd field, which PlayAdListener reads back when showing
        // the ad.
        this.activity.interstitialAd = new InterstitialAd(this.activity);
        this.activity.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.activity.interstitialAd.setAdListener(new PlayAdListener(this));
        AppUtils.showToast(this.activity, "Espere un momento por favor...");
        this.activity.loadAdRequest();
    }
}
