/*
 * Opens PagerActivity for the current show, passing showId, showName and posterUrl as the extras
 * id, title and poster. The values are read at click time.
 */
package com.bralevex.playgo.activity;

import android.content.Intent;
import android.view.View;

class DetailShowPlayClickListener implements View.OnClickListener {
    private final DetailShowActivity activity;

    DetailShowPlayClickListener(DetailShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // posterUrl is the full w500 image URL built by DetailShowInfoCallback.
        Intent intent = new Intent(activity, PagerActivity.class);
        intent.putExtra("id", activity.showId);
        intent.putExtra("title", activity.showName);
        intent.putExtra("poster", activity.posterUrl);
        activity.startActivity(intent);
    }
}
