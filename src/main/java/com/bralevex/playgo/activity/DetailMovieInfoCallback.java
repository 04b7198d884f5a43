package com.bralevex.playgo.activity;

import com.bumptech.glide.Glide;
import com.bralevex.playgo.model.MediaItem;
import com.bralevex.playgo.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DetailMovieInfoCallback implements Callback<MediaItem> {
    private final DetailMovieActivity activity;

    DetailMovieInfoCallback(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MediaItem> call, Response<MediaItem> response) {
        // Fields, images and the menu change only when this check passes; otherwise the error shows.
        if (response.isSuccessful()) {
            activity.movieTitle = response.body().getTitle();
            String backdropPath = response.body().getBackdropPath();
            activity.posterUrl = "https://image.tmdb.org/t/p/w500/" + response.body().getPosterPath();
            // posterPath receives the raw poster path, while posterUrl holds the full w500 URL.
            activity.posterPath = response.body().getPosterPath();
            activity.movieOverview = response.body().getOverview();
            activity.releaseText.setText(activity.formatReleaseYear(response.body().getReleaseDate()));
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
            onFailure(call, new Throwable("HTTP error"));
        }

    }

    /**
     * On failure the progress indicator is hidden and the error dialog shows.
     */
    @Override
    public void onFailure(Call<MediaItem> call, Throwable t) {
        activity.hideProgress();
        AppUtils.dialogError(activity, true);
    }
}
