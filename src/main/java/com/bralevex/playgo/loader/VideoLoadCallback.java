/*
 * Receives the outcome of video source extraction and routes it to the activity. Errors and
 * missing lists reach handleVideoResult as null, several sources open the quality dialog, and a
 * single result passes its first source to handleVideoResult.
 */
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
        this.activity.handleVideoResult(null);
    }

    @Override
    public void onExtracted(ArrayList<VideoSource> values, boolean hasMultiple) {
        VideoSource videoCandidate;
        // Several qualities: let the user choose; a single one is played directly
        if (hasMultiple) {
            if (values != null) {
                Iterator<VideoSource> it = values.iterator();
                while (it.hasNext()) {
                    videoCandidate = it.next();
                    videoCandidate.getQuality();
                    videoCandidate.getUrl();
                }
                this.activity.showQualityDialog(values);
                return;
            }
            this.activity.handleVideoResult(null);
            return;
        }
        // Without the multiple flag the list must hold at least one source. Only index 0 is used,
        // and any further entries are ignored.
        this.activity.handleVideoResult(values.get(0));
    }
}
