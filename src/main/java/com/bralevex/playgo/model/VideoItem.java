/*
 * Gson model of one video entry, keeping only its key string.
 */
package com.bralevex.playgo.model;

import com.google.gson.annotations.SerializedName;

public class VideoItem {
    @SerializedName("key")
    private String key;

    public String getKey() {
        return key;
    }
}
