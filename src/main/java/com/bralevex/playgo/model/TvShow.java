package com.bralevex.playgo.model;

/**
 * The date comes from first_air_date rather than release_date as in MediaItem. It stays an
 * unparsed string, null if absent.
 */
public class TvShow {

    @c.f.d.a.c_2("name")
    private String name;

    @c.f.d.a.c_2("overview")
    private String overview;

    public String getBackdropPath() {
        return backdropPath;
    }

    @c.f.d.a.c_2("backdrop_path")
    private String backdropPath;

    public String getOverview() {
        return overview;
    }

    @c.f.d.a.c_2("poster_path")
    private String posterPath;

    public String getPosterPath() {
        return posterPath;
    }

    @c.f.d.a.c_2("first_air_date")
    private String firstAirDate;

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getName() {
        return name;
    }

}
