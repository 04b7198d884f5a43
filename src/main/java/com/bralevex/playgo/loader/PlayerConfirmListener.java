/*
 * Acts on the confirm button of the player chooser by reading the checked row of the dialog's
 * list. Row 0 calls playWithMxPlayer with the url and name, and row 1 hands the url to an external
 * app using the captured context.
 */
package com.bralevex.playgo.loader;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

class PlayerConfirmListener implements DialogInterface.OnClickListener {
    final Activity context;
    final String name;
    final LoaderActivity activity;
    final String url;

    PlayerConfirmListener(LoaderActivity activity, String url, String name, Activity context) {
        this.activity = activity;
        this.url = url;
        this.name = name;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        // Any other position, including -1 when nothing is checked, only dismisses the dialog.
        if (alertDialog.getListView().getCheckedItemPosition() == 0) {
            this.activity.playWithMxPlayer(this.url, this.name);
        } else if (alertDialog.getListView().getCheckedItemPosition() == 1) {
            this.activity.playInExternalApp(this.context, this.url);
        }
        dialog.dismiss();
    }
}
