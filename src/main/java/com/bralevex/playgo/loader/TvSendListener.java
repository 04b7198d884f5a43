/*
 * Acts on the confirm button of the TV app chooser. Checked row 0 sends the url to a smart TV and
 * row 1 sends it through sendToWebVideoCast, both using the captured context.
 */
package com.bralevex.playgo.loader;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

class TvSendListener implements DialogInterface.OnClickListener {
    final Activity context;
    final String url;
    final LoaderActivity activity;

    TvSendListener(LoaderActivity activity, Activity context, String url) {
        this.activity = activity;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        // Any other checked position, including -1 when nothing is checked, only dismisses the
        // dialog.
        if (alertDialog.getListView().getCheckedItemPosition() == 0) {
            this.activity.sendToSmartTv(this.context, this.url);
        } else if (alertDialog.getListView().getCheckedItemPosition() == 1) {
            this.activity.sendToWebVideoCast(this.context, this.url);
        }
        dialog.dismiss();
    }
}
