// Stands in for the mobile ads SDK setup: nothing to set up, no ads are served here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
