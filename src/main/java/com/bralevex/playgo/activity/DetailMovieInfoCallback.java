package com.bralevex.playgo.activity;

import com.bralevex.playgo.model.MediaItem;
import com.bralevex.playgo.utils.AppUtils;
import com.bumptech.glide.Glide;

class DetailMovieInfoCallback implements g.d_2<MediaItem> {
    private final DetailMovieActivity activity;

    DetailMovieInfoCallback(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g.b_2<MediaItem> call, g.u<MediaItem> response) {
        // Fields, images and the menu change only when this check passes; otherwise the error shows.
        if (response.b()) {
            activity.movieTitle = response.a().getTitle();
            String backdropPath = response.a().getBackdropPath();
            activity.posterUrl = "https://image.tmdb.org/t/p/w500/" + response.a().getPosterPath();
            // movieName receives the raw poster path, while posterUrl holds the full w500 URL.
            activity.movieName = response.a().getPosterPath();
            activity.movieOverview = response.a().getOverview();
            activity.releaseText.setText(activity.formatReleaseYear(response.a().getReleaseDate()));
            activity.titleText.setText(activity.movieTitle);
            // Without a backdrop the poster fills the header image
            (backdropPath == null
                    ? Glide.with(activity.getApplicationContext()).load(activity.posterUrl)
                    : Glide.with(activity.getApplicationContext()).load("https://image.tmdb.org/t/p/original/" + backdropPath))
                    .into(activity.backdropImage);
            Glide.with(activity.getApplicationContext()).load(activity.posterUrl).into(activity.posterImage);
            activity.setupViewPager(activity.viewPager);
            activity.hideProgress();
            // Statistics load only after the header is filled. currentMode is set before
            // invalidateOptionsMenu so the rebuilt menu sees the new value.
            activity.loadStatistics();
            activity.currentMode = activity.selectedIndex;
            activity.invalidateOptionsMenu();
        } else {
            a(call, new Throwable("HTTP error"));
        }

    }

    /**
     * On failure the progress indicator is hidden and the error dialog shows.
     */
    @Override
    public void a(g.b_2<MediaItem> call, Throwable t) {
        activity.hideProgress();
        AppUtils.dialogError(activity, true);
    }
}
