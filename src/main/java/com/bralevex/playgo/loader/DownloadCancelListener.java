/*
 * Dialog button handler that only dismisses the dialog, without reading the LoaderActivity it
 * holds.
 */
package com.bralevex.playgo.loader;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {
    final LoaderActivity activity;

    DownloadCancelListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
