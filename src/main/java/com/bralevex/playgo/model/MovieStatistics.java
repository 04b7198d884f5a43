package com.bralevex.playgo.model;

/**
 * The database record under statistics/<id>; public fields are what the database reads and writes.
 */
public class MovieStatistics {
    public String id;
    public int playCount;

    public MovieStatistics() {
    }

    public MovieStatistics( String id ) {
        this.id = id;
    }

}
