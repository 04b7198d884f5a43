package com.bralevex.playgo.loader;

import android.os.Handler;

class LoaderAdListener extends com.google.android.gms.ads.b_2 {
    final LoaderActivity activity;

    LoaderAdListener(LoaderActivity activity) {
        this.activity = activity;
    }

    /**
     * a() and a(int) both go on to checkConnectionAndLoad, so loading continues whichever of the
     * two is called.
     */
    @Override
    public void a() {
        this.activity.checkConnectionAndLoad();
    }

    @Override
    public void a(int errorCode) {
        this.activity.checkConnectionAndLoad();
    }

    @Override
    public void d() {
        // new Handler() binds to the calling thread's Looper, so d() must run on a thread that has
        // one.
        new Handler().postDelayed(new DelayedReloadRunnable(this), 500);
    }
}
