/*
 * Gson model for one entry of a paged list or search result, and for a single movie's details.
 * Each field is filled from the JSON key in its @SerializedName and stays null when that key is
 * absent.
 */
package com.bralevex.playgo.model;

import com.google.gson.annotations.SerializedName;

public class MediaItem {

    /**
     * A boxed Integer, so a missing id reads as null rather than 0.
     */
    @SerializedName("id")
    private Integer itemId;

    @SerializedName("title")
    private String title;

    @SerializedName("overview")
    private String overview;

    @SerializedName("media_type")
    private String mediaType;

    @SerializedName("backdrop_path")
    private String backdropPath;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("release_date")
    private String releaseDate;

    @SerializedName("profile_path")
    private String profilePath;

    /**
     * Both title and name are mapped, and which one is filled depends on the response, so either
     * may be null for a given item.
     */
    @SerializedName("name")
    private String name;

    public String getBackdropPath() {
        return backdropPath;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getTitle() {
        return title;
    }

}
