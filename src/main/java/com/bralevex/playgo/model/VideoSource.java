package com.bralevex.playgo.model;

/**
 * Fields can be set but this class exposes no getters for them.
 */
public class VideoSource {
    private String url;
    private String server;
    private String language;

    public void setUrl( String url ) {
        this.url = url;
    }

    public void setServer( String server ) {
        this.server = server;
    }

    public void setLanguage( String language ) {
        this.language = language;
    }

}
