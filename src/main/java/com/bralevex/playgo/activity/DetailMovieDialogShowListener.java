/*
 * When the source dialog appears, moves focus to its positive button so it can be chosen without
 * touch, including in touch mode.
 */
package com.bralevex.playgo.activity;

import android.content.DialogInterface;
import android.widget.Button;

class DetailMovieDialogShowListener implements DialogInterface.OnShowListener {
    private final DetailMovieActivity activity;
    private final android.support.v7.app.AlertDialog dialog;

    DetailMovieDialogShowListener(DetailMovieActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE.
        Button primary = dialog.getButton(-1);
        primary.setFocusable(true);
        primary.setFocusableInTouchMode(true);
        primary.requestFocus();
    }
}
