/*
 * Holds a server label with a free and a pro URL, written through setters; this class has no
 * getters.
 */
package com.bralevex.playgo.model;

public class VideoSource {
    private String server;
    private String freeUrl;
    private String proUrl;

    public void setServer( String server ) {
        this.server = server;
    }

    public void setFreeUrl( String freeUrl ) {
        this.freeUrl = freeUrl;
    }

    public void setProUrl( String proUrl ) {
        this.proUrl = proUrl;
    }

}
