/*
 * Gson wrapper for a video list response; results is null when the key is missing.
 */
package com.bralevex.playgo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoResults {
    @SerializedName("results")
    private List<VideoItem> results;

    public List<VideoItem> getResults() {
        return results;
    }
}
