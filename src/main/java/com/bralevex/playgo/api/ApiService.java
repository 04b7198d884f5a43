/*
 * Declares the Retrofit endpoints the app calls. Each method returns an unexecuted Call whose body
 * is converted into one of the model classes by the Retrofit instance the service is created from,
 * which in ApiClient uses Gson. Every method sends the API key and language as query parameters,
 * and each path placeholder is filled from the matching @Path argument.
 */
package com.bralevex.playgo.api;

import com.bralevex.playgo.model.MediaItem;
import com.bralevex.playgo.model.PagedResults;
import com.bralevex.playgo.model.TvShow;
import com.bralevex.playgo.model.VideoResults;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * The first parameter is sent as the Content-Type header.
     */
    @GET("list/{list_id}")
    Call<PagedResults> getListItems(@Header("Content-Type") String contentType,
                                   @Path("list_id") int listId,
                                   @Query("page") int page,
                                   @Query("api_key") String apiKey,
                                   @Query("language") String language);

    /**
     * Returns one PagedResults page. The argument order differs from getListItems: callers pass
     * the key, the language, the query text, then the page number.
     */
    @GET("search/multi")
    Call<PagedResults> searchMulti(@Query("api_key") String apiKey,
                                  @Query("language") String language,
                                  @Query("query") String query,
                                  @Query("page") int page);

    @GET("movie/{id}")
    Call<MediaItem> getMovieDetails(@Path("id") int itemId,
                                    @Query("api_key") String apiKey,
                                    @Query("language") String language);

    @GET("movie/{id}/videos")
    Call<VideoResults> getMovieVideos(@Path("id") int itemId,
                                     @Query("api_key") String apiKey,
                                     @Query("language") String language);

    @GET("tv/{id}")
    Call<TvShow> getTvShow(@Path("id") int itemId,
                          @Query("api_key") String apiKey,
                          @Query("language") String language);
}
