package com.bralevex.playgo.fragment;

import com.bralevex.playgo.model.MovieStatistics;

class PlayCountListener implements c.f.c.c.t {
    final StatisticsFragment owner;

    PlayCountListener(StatisticsFragment statisticsFragment) {
        owner = statisticsFragment;
    }

    @Override
    public void a(c.f.c.c.a_2 dataSnapshot) {
        // Shows the play count followed by " plays", e.g. "42 plays"; a film without a record has
        // "0 plays".
        MovieStatistics statistics =
                dataSnapshot.a(MovieStatistics.class);
        owner.countView.setText((statistics == null ? 0 : statistics.playCount) + " plays");
    }

    /**
     * On a database error, the current text is left unchanged.
     */
    @Override
    public void a(c.f.c.c.b_2 databaseError) {

    }
}
