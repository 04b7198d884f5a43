/*
 * Dialog click listener tied to a LoaderSourceActivity whose onClick ignores both the dialog and
 * the chosen item.
 */
package com.bralevex.playgo.loader;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final LoaderSourceActivity activity;

    NoOpDialogListener(LoaderSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
