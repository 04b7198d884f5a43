/*
 * Handles the confirm click in the source dialog by opening the sources entry at the list's
 * checked position, then dismissing the dialog.
 */
package com.bralevex.playgo.activity;

import android.content.DialogInterface;

import com.bralevex.playgo.model.Server;

class DetailMovieDialogClickListener implements DialogInterface.OnClickListener {
    private final DetailMovieActivity activity;

    DetailMovieDialogClickListener(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The checked position indexes sources directly, so the dialog's items must keep the same
        // order as sources.
        int position = ((android.support.v7.app.AlertDialog) dialog).getListView().getCheckedItemPosition();
        Server selected = activity.sources.get(position);
        activity.openSource(selected);
        dialog.dismiss();
    }
}
