package com.bralevex.playgo.model;

/**
 * A saved favorite; type is 1 for a film and 2 for a show.
 */
public class FavoriteItem {
    private String id;
    private String title;
    private String poster;
    private int type;

    public FavoriteItem( String id, String title, String poster, int type ) {
        this.id = id;
        this.title = title;
        this.poster = poster;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public int getType() {
        return type;
    }

}
