package com.bralevex.playgo.loader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AdmInstallListener implements DialogInterface.OnClickListener {
    final LoaderActivity activity;
    final String packageName;
    final Activity context;

    AdmInstallListener(LoaderActivity activity, String packageName, Activity context) {
        this.activity = activity;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.packageName)));
        } catch (ActivityNotFoundException anfe) {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)));
        }
    }
}
