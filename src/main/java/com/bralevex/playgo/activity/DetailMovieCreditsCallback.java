package com.bralevex.playgo.activity;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import com.bralevex.playgo.model.VideoItem;
import com.bralevex.playgo.model.VideoResults;

class DetailMovieCreditsCallback implements Callback<VideoResults> {
    private final DetailMovieActivity activity;

    DetailMovieCreditsCallback(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoResults> call, Response<VideoResults> response) {
        if (response.isSuccessful()) {
            List<VideoItem> cast = response.body().getResults();
            // The play image is made visible only when at least one result exists. Only the first
            // result's key is kept, as the trailer key.
            if (cast.size() > 0) {
                activity.trailerKey = cast.get(0).getKey();
                activity.playImage.setVisibility(View.VISIBLE);
                activity.scheduleTrailerHint();
            }
        }
    }

    @Override
    public void onFailure(Call<VideoResults> call, Throwable t) {

    }
}
