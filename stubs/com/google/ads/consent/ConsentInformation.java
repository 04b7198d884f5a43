// Stands in for the consent SDK's consent information: the status is kept on the device and starts UNKNOWN.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString("status", status.name()).apply();
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        for (String id : publisherIds) {
            if (id == null || id.isEmpty()) {
                MAIN.post(() -> listener.onFailedToUpdateConsentInfo("Invalid publisher id: " + id));
                return;
            }
        }
        // Answers from the stored status without the SDK's server request.
        MAIN.post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }
}
