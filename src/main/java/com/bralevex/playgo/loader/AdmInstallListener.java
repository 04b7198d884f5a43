/*
 * Dialog button handler that opens the store page of its package through AppUtils.openStore; the
 * subclasses only choose which package id to pass.
 */
package com.bralevex.playgo.loader;

import android.app.Activity;
import android.content.DialogInterface;

import com.bralevex.playgo.utils.AppUtils;

class AdmInstallListener implements DialogInterface.OnClickListener {
    final String packageName;
    final Activity context;

    AdmInstallListener(LoaderActivity activity, String packageName, Activity context) {
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        AppUtils.openStore(this.context, this.packageName);
    }
}
