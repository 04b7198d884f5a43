/*
 * Handles a pick in the quality dialog: finds the checked row of the dialog's list, plays the URL
 * of the Server at that position, then dismisses the dialog.
 */
package com.bralevex.playgo.loader;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

import com.bralevex.playgo.model.Server;

class QualityPickListener implements DialogInterface.OnClickListener {
    final LoaderSourceActivity activity;
    final ArrayList<Server> qualities;

    QualityPickListener(LoaderSourceActivity activity, ArrayList<Server> qualities) {
        this.activity = activity;
        this.qualities = qualities;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The checked row position indexes qualities directly, so the dialog rows must be in the
        // same order as this list.
        this.activity.playVideo(this.qualities.get(((AlertDialog) dialog).getListView().getCheckedItemPosition()).getUrl());
        dialog.dismiss();
    }
}
