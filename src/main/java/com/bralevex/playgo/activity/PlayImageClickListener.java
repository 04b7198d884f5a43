/*
 * Opens the trailer of a DetailMovieActivity's film, first through any app handling the
 * vnd.youtube scheme, then, when none exists, through the YouTube watch page.
 */
package com.bralevex.playgo.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PlayImageClickListener implements View.OnClickListener {
    private final DetailMovieActivity activity;

    PlayImageClickListener(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The trailer's video key is kept by DetailMovieCreditsCallback.
        String key = activity.trailerKey;
        try {
            // The key is read at click time rather than at construction, so a key stored after the
            // listener was attached is still used.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + key)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + key)));
        }
    }
}
