// Stands in for the video-link extractor library's result listener.
package lib.media.extractor.listener;

import java.util.ArrayList;

import lib.media.extractor.model.VideoSource;

public interface OnExtractListener {
    void onExtracted(ArrayList<VideoSource> values, boolean hasMultiple);

    void onError();
}
