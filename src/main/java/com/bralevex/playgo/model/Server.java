package com.bralevex.playgo.model;

import java.util.List;

/**
 * name, url and proUrl have getters, but sources only has a setter. Every field starts as null.
 */
public class Server {
    private String name;
    private String url;
    private String proUrl;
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

    public String getProUrl() {
        return proUrl;
    }

    public void setProUrl( String proUrl ) {
        this.proUrl = proUrl;
    }

}
