/*
 * Holds a stream's name, poster, category, id and list of Server sources, each set and read
 * through plain accessors with no checks. Every field is null until it is set.
 */
package com.bralevex.playgo.model;

import java.util.List;

public class StreamInfo {
    private String name;
    private String poster;
    private String category;
    private String id;

    public String getCategory() {
        return category;
    }

    public void setCategory( String category ) {
        this.category = category;
    }

    /**
     * Each Server entry carries its own name, url and proUrl.
     */
    private List<Server> sources;

    public void setSources( List<Server> sources ) {
        this.sources = sources;
    }

    public String getId() {
        return id;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster( String poster ) {
        this.poster = poster;
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public List<Server> getSources() {
        return sources;
    }

}
