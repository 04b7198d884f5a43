package com.bralevex.playgo.api;

import com.bralevex.playgo.model.MediaItem;
import com.bralevex.playgo.model.PagedResults;
import com.bralevex.playgo.model.TvShow;
import com.bralevex.playgo.model.VideoResults;

import g.b.d_2;
import g.b.g_2;
import g.b.o;
import g.b.p;

/**
 * Paths are relative to the client base URL. Every call sends the API key and language as query
 * parameters.
 */
public interface ApiService {

    /**
     * The first parameter is sent as the Content-Type header, despite its name.
     */
    @d_2("list/{list_id}")
    g.b_2<PagedResults> getListItems(@g_2("Content-Type") String query,
                                    @o("list_id") int listId,
                                    @p("page") int page,
                                    @p("api_key") String apiKey,
                                    @p("language") String language);

    /**
     * The page argument selects which page of matches is returned. PagedResults reports the total.
     */
    @d_2("search/multi")
    g.b_2<PagedResults> searchMulti(@p("api_key") String apiKey,
                                   @p("language") String language,
                                   @p("query") String query,
                                   @p("page") int page);

    @d_2("movie/{id}")
    g.b_2<MediaItem> getMovieDetails(@o("id") int itemId,
                                     @p("api_key") String apiKey,
                                     @p("language") String language);

    @d_2("movie/{id}/videos")
    g.b_2<VideoResults> getMovieVideos(@o("id") int itemId,
                                      @p("api_key") String apiKey,
                                      @p("language") String language);

    /**
     * Maps to TvShow, while the movie endpoints map to MediaItem and VideoResults.
     */
    @d_2("tv/{id}")
    g.b_2<TvShow> getTvShow(@o("id") int itemId,
                           @p("api_key") String apiKey,
                           @p("language") String language);
}
