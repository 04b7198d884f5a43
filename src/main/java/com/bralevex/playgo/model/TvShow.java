/*
 * Gson model for the tv/{id} response, keeping the show's name, overview, image paths and first
 * air date. Each field is read from its @SerializedName key and stays null when that key is
 * absent.
 */
package com.bralevex.playgo.model;

import com.google.gson.annotations.SerializedName;

public class TvShow {

    @SerializedName("name")
    private String name;

    @SerializedName("overview")
    private String overview;

    public String getBackdropPath() {
        return backdropPath;
    }

    @SerializedName("backdrop_path")
    private String backdropPath;

    public String getOverview() {
        return overview;
    }

    @SerializedName("poster_path")
    private String posterPath;

    public String getPosterPath() {
        return posterPath;
    }

    @SerializedName("first_air_date")
    private String firstAirDate;

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getName() {
        return name;
    }

}
