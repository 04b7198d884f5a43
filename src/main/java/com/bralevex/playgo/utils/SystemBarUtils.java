/*
 * Small platform helpers: coloring the status bar on API 21 and later, reading the device's
 * ANDROID_ID, and telling whether runtime permissions apply, which is from API 23 on.
 */
package com.bralevex.playgo.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

public class SystemBarUtils {

    public static void setSystemBarColor( Activity activity, int colorRes ) {
        if ( Build.VERSION.SDK_INT >= 21 ) {
            Window window = activity.getWindow();
            // The status bar color only takes effect when the window draws the system bar
            // backgrounds and is not translucent.
            window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
            window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
            window.setStatusBarColor( ContextCompat.getColor( activity, colorRes ) );
        }
    }

    public static String getDeviceID( Context context ) {
        return Settings.Secure.getString( context.getContentResolver(), Settings.Secure.ANDROID_ID );
    }

    public static boolean needRequestPermission() {
        return Build.VERSION.SDK_INT >= 23;
    }

}
