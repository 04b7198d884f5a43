package com.bralevex.playgo.loader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class GroovyTvInstallListener implements DialogInterface.OnClickListener {
    final LoaderActivity activity;
    final Activity context;

    GroovyTvInstallListener(LoaderActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.butaca.groovy.smart")));
        } catch (ActivityNotFoundException anfe) {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.butaca.groovy.smart")));
        }
    }
}
