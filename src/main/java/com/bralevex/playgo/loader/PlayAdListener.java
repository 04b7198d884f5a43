package com.bralevex.playgo.loader;

import com.google.android.gms.ads.b_2;

/**
 * Both a overloads open the player chooser with videoLink and referrer as they are on the activity
 * at callback time.
 */
class PlayAdListener extends b_2 {
    final PlayClickListener listener;

    PlayAdListener(PlayClickListener playClickListener) {
        this.listener = playClickListener;
    }

    @Override
    public void d() {
        this.listener.activity.adView.c();
    }

    @Override
    public void a() {
        LoaderActivity loaderActivity = this.listener.activity;
        loaderActivity.showPlayerChooser(loaderActivity, this.listener.activity.videoLink, this.listener.activity.referrer);
    }

    @Override
    public void a(int i) {
        LoaderActivity loaderActivity = this.listener.activity;
        loaderActivity.showPlayerChooser(loaderActivity, this.listener.activity.videoLink, this.listener.activity.referrer);
    }
}
