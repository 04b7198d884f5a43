/*
 * Receives item taps from a dialog and takes no action; the tapped index and the held activity go
 * unused.
 */
package com.bralevex.playgo.loader;

import android.content.DialogInterface;

class TvAppSelectListener implements DialogInterface.OnClickListener {
    final LoaderActivity activity;

    TvAppSelectListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
    }
}
