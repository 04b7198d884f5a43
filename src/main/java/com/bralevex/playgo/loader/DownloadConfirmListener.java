/*
 * Acts on the confirm button of the download chooser by reading the checked row of the dialog's
 * list and starting the matching action with the url and context captured at construction. Row 0
 * starts the built-in download, row 1 calls playWithAdm with the activity's referrer, and row 2
 * opens the url in the app named by idmPackage. Users who are not ad-free also get an interstitial
 * loaded through DownloadConfirmAdListener.
 */
package com.bralevex.playgo.loader;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;


class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final Activity context;
    final LoaderActivity activity;
    final String url;

    DownloadConfirmListener(LoaderActivity activity, String url, Activity context) {
        this.activity = activity;
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Unless the app is ad-free, interstitialAd is replaced on every confirm, and the chosen action
        // below runs right away either way.
        if (!this.activity.appSettings.isPro()) {
            this.activity.interstitialAd = new InterstitialAd(this.activity);
            this.activity.interstitialAd.setAdUnitId(this.activity.appSettings.getInterstitialAdUnitId());
            this.activity.interstitialAd.setAdListener(new DownloadConfirmAdListener(this));
            this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        AlertDialog alertDialog = (AlertDialog) dialog;
        // When no row is checked, getCheckedItemPosition returns -1, which matches none of the
        // branches, so the dialog just closes.
        if (alertDialog.getListView().getCheckedItemPosition() == 0) {
            this.activity.startDownload();
        } else if (alertDialog.getListView().getCheckedItemPosition() == 1) {
            this.activity.playWithAdm(this.url, this.activity.referrer);
        } else if (alertDialog.getListView().getCheckedItemPosition() == 2) {
            this.activity.openInDownloadApp(this.context, this.url, this.activity.idmPackage);
        }
        dialog.dismiss();
    }
}
