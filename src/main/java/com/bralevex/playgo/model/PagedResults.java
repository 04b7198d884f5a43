package com.bralevex.playgo.model;

import java.util.List;

/**
 * One page of results. page and totalPages are primitives, so they read 0 when absent.
 */
public class PagedResults {

    @c.f.d.a.c_2("page")
    private int page;

    @c.f.d.a.c_2("total_pages")
    private int totalPages;

    @c.f.d.a.c_2("results")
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
