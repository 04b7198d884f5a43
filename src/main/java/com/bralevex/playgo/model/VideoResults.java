package com.bralevex.playgo.model;

import java.util.List;

/**
 * The list stays null if the response lacks a results array.
 */
public class VideoResults {
    @c.f.d.a.c_2("results")
    private List<VideoItem> results;

    public List<VideoItem> getResults() {
        return results;
    }
}
