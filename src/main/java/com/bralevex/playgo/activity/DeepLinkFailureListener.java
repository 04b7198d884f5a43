package com.bralevex.playgo.activity;

import android.util.Log;

class DeepLinkFailureListener implements c.f.b.a.g.d_2 {
    private final DeepLinkActivity activity;

    DeepLinkFailureListener(DeepLinkActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed link lookup is only logged; the flow still continues through onDeepLinkHandled,
     * just as on success.
     */
    @Override
    public void a(Exception e) {
        Log.w("DeepLinkNow", "getDynamicLink:onFailure", e);
        activity.onDeepLinkHandled();
    }
}
