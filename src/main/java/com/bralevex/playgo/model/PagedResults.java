/*
 * Gson model of one result page. page and totalPages default to 0 when missing, and results holds
 * that page's MediaItem entries, or null if the key is absent.
 */
package com.bralevex.playgo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResults {

    @SerializedName("page")
    private int page;

    @SerializedName("total_pages")
    private int totalPages;

    @SerializedName("results")
    private List<MediaItem> results;


    public int getPage() {
        return page;
    }

    public List<MediaItem> getResults() {
        return results;
    }

    public int getTotalPages() {
        return totalPages;
    }


}
