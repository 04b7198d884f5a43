package com.bralevex.playgo.loader;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

import lib.media.extractor.model.VideoSource;

/**
 * Hands the activity the source whose row is checked, so this list must hold sources in the same
 * order as the dialog's rows.
 */
class QualityPickListener2 implements DialogInterface.OnClickListener {
    final ArrayList list;
    final LoaderActivity activity;

    QualityPickListener2(LoaderActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.list = arrayList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.handleVideoResult((VideoSource) this.list.get(((AlertDialog) dialog).getListView().getCheckedItemPosition()));
    }
}
