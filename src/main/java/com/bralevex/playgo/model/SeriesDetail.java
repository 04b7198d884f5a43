/*
 * Holds a series' title, subtitle, thumbnail, description, slug and episodes as callers set them.
 * No value is derived or checked here. Every field stays null until its setter runs, so any getter
 * can return null.
 */
package com.bralevex.playgo.model;

import java.util.List;

public class SeriesDetail {
    private String title;
    private String subtitle;
    private String thumbnail;
    private String description;
    private String slug;
    /**
     * Episodes reuse the Server type, so each entry carries a name, url and proUrl. The list is
     * kept as passed in, without copying.
     */
    private List<Server> episodes;

    public String getTitle() {
        return title;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    public void setEpisodes( List<Server> episodes ) {
        this.episodes = episodes;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle( String subtitle ) {
        this.subtitle = subtitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setDescription( String description ) {
        this.description = description;
    }

    public List<Server> getEpisodes() {
        return episodes;
    }

    public void setSlug( String slug ) {
        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }

    public void setThumbnail( String thumbnail ) {
        this.thumbnail = thumbnail;
    }

    public String getDescription() {
        return description;
    }

}
