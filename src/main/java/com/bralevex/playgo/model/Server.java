package com.bralevex.playgo.model;

import java.util.List;

/**
 * name, url and quality have getters, but sources only has a setter. Every field starts as null.
 */
public class Server {
    private String name;
    private String url;
    private String quality;
    private List<VideoSource> sources;

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setSources( List<VideoSource> sources ) {
        this.sources = sources;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl( String url ) {
        this.url = url;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality( String quality ) {
        this.quality = quality;
    }

}
