/*
 * Handles a failed dynamic-link lookup by logging a warning with the exception, then calls
 * onDeepLinkHandled so the activity goes on as if no link had arrived.
 */
package com.bralevex.playgo.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class DeepLinkFailureListener implements OnFailureListener {
    private final DeepLinkActivity activity;

    DeepLinkFailureListener(DeepLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("DeepLinkNow", "getDynamicLink:onFailure", e);
        activity.onDeepLinkHandled();
    }
}
