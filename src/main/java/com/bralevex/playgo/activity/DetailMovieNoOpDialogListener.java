/*
 * Dialog button listener whose click does nothing. Android alert dialog buttons dismiss the dialog
 * by themselves, so the button acts as a plain close.
 */
package com.bralevex.playgo.activity;

import android.content.DialogInterface;

class DetailMovieNoOpDialogListener implements DialogInterface.OnClickListener {
    private final DetailMovieActivity activity;

    DetailMovieNoOpDialogListener(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
