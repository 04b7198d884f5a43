/*
 * Counts a play of a title. doTransaction reads the stored record as MovieStatistics, adds one to
 * playCount and writes the record back. onComplete does nothing with the outcome.
 */
package com.bralevex.playgo.loader;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.bralevex.playgo.model.MovieStatistics;

// Increments the stored play counter of a title inside a transaction
class PlayCountTransaction implements Transaction.Handler {
    final LoaderActivity activity;

    PlayCountTransaction(LoaderActivity loaderActivity) {
        this.activity = loaderActivity;
    }

    @Override
    public Transaction.Result doTransaction(MutableData currentData) {
        MovieStatistics movieStatistics = currentData.getValue(MovieStatistics.class);
        // An absent record is returned unchanged rather than created, so a title without a
        // statistics record gets no count.
        if (movieStatistics == null) {
            return Transaction.success(currentData);
        }
        // For example, a stored playCount of 4 is written back as 5.
        movieStatistics.playCount++;
        currentData.setValue(movieStatistics);
        return Transaction.success(currentData);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
    }
}
