/*
 * Handles a press in the single-choice dialog of video qualities: the checked row's position picks
 * the matching VideoSource, which is passed to the activity's handleVideoResult.
 */
package com.bralevex.playgo.loader;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

import lib.media.extractor.model.VideoSource;

class VideoQualityPickListener implements DialogInterface.OnClickListener {
    final ArrayList<VideoSource> list;
    final LoaderActivity activity;

    VideoQualityPickListener(LoaderActivity activity, ArrayList<VideoSource> arrayList) {
        this.activity = activity;
        this.list = arrayList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rows map to list entries by index, so the list must keep the dialog's row order; the
        // pressed button's which is ignored.
        this.activity.handleVideoResult(this.list.get(((AlertDialog) dialog).getListView().getCheckedItemPosition()));
    }
}
