/*
 * On a splash dialog button click, dismisses the dialog first and then schedules the activity's
 * delayed check.
 */
package com.bralevex.playgo.activity;

import android.content.DialogInterface;

class SplashDialogListener implements DialogInterface.OnClickListener {
    private final SplashActivity activity;

    SplashDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.scheduleDelayedCheck();
    }
}
