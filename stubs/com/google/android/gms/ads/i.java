// Stands in for an interstitial ad: logs each load's extras; none is ever served, so each load answers later with failed-to-load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class i {
    private static final int ERROR_CODE_NO_FILL = 3;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private b_2 listener;

    public i(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        Log.i("Ads", "Interstitial load, extras: " + request.extras);
        MAIN.post(() -> {
            if (listener != null) {
                listener.a(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
