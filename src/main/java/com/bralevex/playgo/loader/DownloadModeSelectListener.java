/*
 * Receives dialog item taps and takes no action; neither the dialog, the tapped index nor the held
 * activity is used.
 */
package com.bralevex.playgo.loader;

import android.content.DialogInterface;

class DownloadModeSelectListener implements DialogInterface.OnClickListener {
    final LoaderActivity activity;

    DownloadModeSelectListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
    }
}
