package com.bralevex.playgo.loader;

import java.util.ArrayList;
import java.util.Iterator;

import lib.media.extractor.listener.OnExtractListener;
import lib.media.extractor.model.VideoSource;

class VideoLoadCallback implements OnExtractListener {
    final LoaderActivity activity;

    VideoLoadCallback(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        LoaderActivity.access$1500(this.activity, null);
    }

    @Override
    public void onExtracted(ArrayList<VideoSource> values, boolean hasMultiple) {
        VideoSource videoCandidate;
        // Several qualities: let the user choose; a single one is played directly
        if (hasMultiple) {
            // A null list with hasMultiple falls back to the same null call as onError.
            if (values != null) {
                Iterator<VideoSource> it = values.iterator();
                while (it.hasNext()) {
                    videoCandidate = it.next();
                    videoCandidate.getQuality();
                    videoCandidate.getUrl();
                }
                LoaderActivity.access$1700(this.activity, values);
                return;
            }
            LoaderActivity.access$1500(this.activity, null);
            return;
        }
        // In the single-result case values must be non-null and non-empty, since element 0 is read
        // without checks.
        LoaderActivity.access$1500(this.activity, values.get(0));
    }
}
