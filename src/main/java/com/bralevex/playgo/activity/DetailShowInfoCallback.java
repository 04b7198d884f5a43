/*
 * Fills the TV show detail screen from a Retrofit TvShow response. It stores the name, poster data
 * and overview on the activity and sets the release year. It loads the header and poster images
 * with Glide, builds the view pager and reveals the play button. Non-successful HTTP statuses are
 * routed into onFailure, so they look the same to the user as network failures.
 */
package com.bralevex.playgo.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bralevex.playgo.model.TvShow;
import com.bralevex.playgo.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DetailShowInfoCallback implements Callback<TvShow> {
    private final DetailShowActivity activity;

    DetailShowInfoCallback(DetailShowActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onResponse(Call<TvShow> call, Response<TvShow> response) {
        if (response.isSuccessful()) {
            activity.showName = response.body().getName();
            String backdropPath = response.body().getBackdropPath();
            activity.posterUrl = "https://image.tmdb.org/t/p/w500/" + response.body().getPosterPath();
            // posterPath keeps the raw poster path, while posterUrl holds the full URL.
            activity.posterPath = response.body().getPosterPath();
            activity.showOverview = response.body().getOverview();
            String firstAirDate = response.body().getFirstAirDate();
            // Both a null and an empty overview are replaced by the same fixed placeholder
            // message, so showOverview is never null or empty after this block.
            if (activity.showOverview != null) {
                if (TextUtils.isEmpty(activity.showOverview)) {
                    activity.showOverview = "No tenemos una sinopsis en Español. Estará disponible pronto.";
                }
            } else {
                activity.showOverview = "No tenemos una sinopsis en Español. Estará disponible pronto.";
            }
            // Without a first air date the release text is hidden instead of formatted, so
            // formatYear only receives a non-null string.
            if (firstAirDate != null) {
                activity.releaseText.setText(activity.formatYear(firstAirDate));
            } else {
                activity.releaseText.setVisibility(View.GONE);
            }
            // Unlike the movie callback's null check, TextUtils.isEmpty below also treats an empty
            // backdrop path as missing and falls back to the poster.
            activity.titleText.setText(activity.showName);
            // Without a backdrop the poster fills the header image
            (TextUtils.isEmpty(backdropPath)
                    ? Glide.with(activity.getApplicationContext()).load(activity.posterUrl)
                    : Glide.with(activity.getApplicationContext()).load("https://image.tmdb.org/t/p/original/" + backdropPath))
                    .into(activity.backdropImage);
            Glide.with(activity.getApplicationContext()).load(activity.posterUrl).into(activity.posterImage);
            activity.setupViewPager(activity.viewPager);
            activity.hideProgress();
            activity.playButton.setVisibility(View.VISIBLE);
            // invalidateOptionsMenu comes last, so the menu is rebuilt only after showName,
            // pendingCount and the other fields above are set.
            activity.pendingCount = activity.defaultFlag;
            activity.invalidateOptionsMenu();
        } else {
            // An unsuccessful status is wrapped in a Throwable and passed to onFailure, reusing
            // its progress and error-dialog handling.
            onFailure(call, new Throwable("HTTP error"));
        }
    }

    /**
     * Failures hide the progress indicator and show the error dialog.
     */
    @Override
    public void onFailure(Call<TvShow> call, Throwable t) {
        activity.hideProgress();
        AppUtils.dialogError(activity, true);
    }
}
