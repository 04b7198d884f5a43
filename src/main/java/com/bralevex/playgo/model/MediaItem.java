package com.bralevex.playgo.model;

/**
 * Filled from JSON by the annotated keys. Fields whose keys are absent stay null.
 */
public class MediaItem {

    /**
     * Integer rather than int, so a missing id reads as null and unboxing it would throw.
     */
    @c.f.d.a.c_2("id")
    private Integer itemId;

    @c.f.d.a.c_2("title")
    private String title;

    @c.f.d.a.c_2("overview")
    private String overview;

    @c.f.d.a.c_2("media_type")
    private String mediaType;

    @c.f.d.a.c_2("backdrop_path")
    private String backdropPath;

    @c.f.d.a.c_2("poster_path")
    private String posterPath;

    @c.f.d.a.c_2("release_date")
    private String releaseDate;

    @c.f.d.a.c_2("profile_path")
    private String profilePath;

    /**
     * Mapped alongside title and not merged with it. Callers must check which of the two is
     * non-null.
     */
    @c.f.d.a.c_2("name")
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
