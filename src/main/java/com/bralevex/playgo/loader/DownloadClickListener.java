/*
 * Opens the activity's download chooser for videoLink, first checking on API 23 and later that
 * write access to external storage has been granted.
 */
package com.bralevex.playgo.loader;

import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final LoaderActivity activity;

    DownloadClickListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // On Android 6.0+ storage access must be granted at runtime before downloading
        if (Build.VERSION.SDK_INT >= 23) {
            boolean granted;
            // 0 is PackageManager.PERMISSION_GRANTED, and any other result means the runtime grant
            // is still missing.
            if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                granted = true;
            } else {
                granted = false;
            }
            if (!granted) {
                // This tap returns without opening the chooser. The system's answer is delivered
                // to the activity with request code 112.
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
                return;
            }
        }
        this.activity.showDownloadChooser(this.activity, this.activity.videoLink);
    }
}
