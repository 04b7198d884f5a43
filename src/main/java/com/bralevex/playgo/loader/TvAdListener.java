package com.bralevex.playgo.loader;

import com.google.android.gms.ads.b_2;

/**
 * Both a overloads open the TV app chooser with the activity's current videoLink.
 */
class TvAdListener extends b_2 {
    final TvClickListener listener;

    TvAdListener(TvClickListener tvClickListener) {
        this.listener = tvClickListener;
    }

    @Override
    public void d() {
        this.listener.activity.adView.c();
    }

    @Override
    public void a() {
        LoaderActivity loaderActivity = this.listener.activity;
        loaderActivity.showTvAppChooser(loaderActivity, this.listener.activity.videoLink);
    }

    @Override
    public void a(int i) {
        LoaderActivity loaderActivity = this.listener.activity;
        loaderActivity.showTvAppChooser(loaderActivity, this.listener.activity.videoLink);
    }
}
