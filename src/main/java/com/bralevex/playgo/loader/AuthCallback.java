package com.bralevex.playgo.loader;

import com.bralevex.playgo.model.MovieStatistics;

import lib.cloud.sync.database.DataSnapshot;
import lib.cloud.sync.database.DatabaseError;
import lib.cloud.sync.database.MutableData;
import lib.cloud.sync.database.Transaction;

// Increments the stored play counter of a title inside a transaction
class AuthCallback implements Transaction.Handler {
    final LoaderActivity activity;

    AuthCallback(LoaderActivity loaderActivity) {
        this.activity = loaderActivity;
    }

    @Override
    public Transaction.Result doTransaction(MutableData realm) {
        MovieStatistics movieStatistics = realm.getValue(MovieStatistics.class);
        // With no stored record, the data is committed unchanged, so no counter is created here.
        if (movieStatistics == null) {
            return Transaction.success(realm);
        }
        // For example, a stored playCount of 41 is written back as 42.
        movieStatistics.playCount++;
        realm.setValue(movieStatistics);
        return Transaction.success(realm);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
    }
}
