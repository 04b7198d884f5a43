/*
 * Writes the play count from a Firebase Realtime Database snapshot into the owning
 * StatisticsFragment's countView each time a snapshot is delivered. onCancelled does nothing, so
 * the text keeps its last value.
 */
package com.bralevex.playgo.fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.bralevex.playgo.model.MovieStatistics;

class PlayCountListener implements ValueEventListener {
    final StatisticsFragment owner;

    PlayCountListener(StatisticsFragment statisticsFragment) {
        owner = statisticsFragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Shows the play count followed by " plays", e.g. "42 plays"; a film without a record has
        // "0 plays".
        MovieStatistics statistics =
                dataSnapshot.getValue(MovieStatistics.class);
        owner.countView.setText((statistics == null ? 0 : statistics.playCount) + " plays");
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
