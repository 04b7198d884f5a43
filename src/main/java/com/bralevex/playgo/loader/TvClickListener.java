package com.bralevex.playgo.loader;

import android.view.View;

import com.google.android.gms.ads.i;
import com.bralevex.playgo.utils.AppUtils;

class TvClickListener implements View.OnClickListener {
    final LoaderActivity activity;

    TvClickListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ad-free users get the chooser at once; otherwise TvAdListener opens it, and this click
        // only shows a toast asking the user to wait.
        if (this.activity.appSettings.isPro()) {
            LoaderActivity loaderActivity = this.activity;
            loaderActivity.showTvAppChooser(loaderActivity, this.activity.videoLink);
            return;
        }
        this.activity.adView = new i(this.activity);
        this.activity.adView.a(this.activity.appSettings.getInterstitialAdUnitId());
        this.activity.adView.a(new TvAdListener(this));
        AppUtils.showToast(this.activity, "Espere un momento por favor...");
        this.activity.loadAdRequest();
    }
}
