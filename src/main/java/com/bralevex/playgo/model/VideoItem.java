package com.bralevex.playgo.model;

/**
 * Only the key of each video entry is mapped here.
 */
public class VideoItem {
    @c.f.d.a.c_2("key")
    private String key;

    public String getKey() {
        return key;
    }
}
