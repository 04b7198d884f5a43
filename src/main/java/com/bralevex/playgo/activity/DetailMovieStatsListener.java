/*
 * Reads this movie's statistics snapshot from Firebase. When the snapshot holds no value, it
 * writes a fresh MovieStatistics for the movie. Cancellation is ignored.
 */
package com.bralevex.playgo.activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.bralevex.playgo.model.MovieStatistics;

class DetailMovieStatsListener implements ValueEventListener {
    private final DetailMovieActivity activity;

    DetailMovieStatsListener(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        MovieStatistics stats = snapshot.getValue(MovieStatistics.class);
        // Create the statistics entry the first time this movie is opened
        if (stats == null) {
            stats = new MovieStatistics(activity.movieId);
            // The new entry goes under the statistics child of statisticsRef, keyed by movieId, so
            // a later read at that path finds a value and skips this branch.
            activity.statisticsRef.child("statistics").child(activity.movieId).setValue(stats);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
