package com.bralevex.playgo.loader;

import com.google.android.gms.ads.b_2;

/**
 * Both a overloads run the same cast step with the activity's current videoLink.
 */
class ChromecastAdListener extends b_2 {
    final ChromecastClickListener listener;

    ChromecastAdListener(ChromecastClickListener chromecastClickListener) {
        this.listener = chromecastClickListener;
    }

    @Override
    public void d() {
        this.listener.activity.adView.c();
    }

    @Override
    public void a() {
        this.listener.activity.sendToChromecast(this.listener.activity, this.listener.activity.videoLink);
    }

    @Override
    public void a(int i) {
        this.listener.activity.sendToChromecast(this.listener.activity, this.listener.activity.videoLink);
    }
}
