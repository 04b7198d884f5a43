package com.bralevex.playgo.model;

import java.util.List;

/**
 * Plain mutable holder with no validation. Every field, including sources, stays null until its
 * setter is called.
 */
public class StreamInfo {
    private String url;
    private String quality;
    private String host;
    private String label;

    public String getHost() {
        return host;
    }

    public void setHost( String host ) {
        this.host = host;
    }

    /**
     * The list is stored as given, not copied.
     */
    private List<Server> sources;

    public void setSources( List<Server> sources ) {
        this.sources = sources;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel( String label ) {
        this.label = label;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality( String quality ) {
        this.quality = quality;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl( String url ) {
        this.url = url;
    }

    public List<Server> getSources() {
        return sources;
    }

}
