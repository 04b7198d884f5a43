package com.bralevex.playgo.activity;

import com.bralevex.playgo.model.MovieStatistics;

/**
 * Handles this movie's statistics snapshot. The error callback is empty, so a failed read never
 * creates an entry.
 */
class DetailMovieStatsListener implements c.f.c.c.t {
    private final DetailMovieActivity activity;

    DetailMovieStatsListener(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.f.c.c.a_2 snapshot) {
        MovieStatistics stats = snapshot.a(MovieStatistics.class);
        // Create the statistics entry the first time this movie is opened
        if (stats == null) {
            stats = new MovieStatistics(activity.movieId);
            activity.statisticsRef.a("statistics").a(activity.movieId).a(stats);
        }
    }

    @Override
    public void a(c.f.c.c.b_2 error) {

    }
}
