package com.bralevex.playgo.activity;

import android.view.View;

import java.util.List;

import com.bralevex.playgo.model.VideoItem;
import com.bralevex.playgo.model.VideoResults;

class DetailMovieCreditsCallback implements g.d_2<VideoResults> {
    private final DetailMovieActivity activity;

    DetailMovieCreditsCallback(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g.b_2<VideoResults> call, g.u<VideoResults> response) {
        if (response.b()) {
            List<VideoItem> cast = response.a().getResults();
            // The play image is made visible only when at least one result exists. Only the first
            // result's key is kept, and it is stored in releaseDate.
            if (cast.size() > 0) {
                activity.releaseDate = cast.get(0).getKey();
                activity.playImage.setVisibility(View.VISIBLE);
                activity.applyDelayedTypeface();
            }
        }
    }

    @Override
    public void a(g.b_2<VideoResults> call, Throwable t) {

    }
}
