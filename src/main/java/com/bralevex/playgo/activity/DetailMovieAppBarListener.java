/*
 * Reacts to app bar scrolling on the movie detail screen. It tints the status bar according to how
 * far the header has collapsed. It also swaps the collapsing toolbar title between movieTitle and
 * a blank. The scroll range is read once, on the first offset callback, and reused after that.
 */
package com.bralevex.playgo.activity;

import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;

import com.bralevex.playgo.R;
import com.bralevex.playgo.utils.AppUtils;

class DetailMovieAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    private final DetailMovieActivity activity;
    private boolean titleShown = false;
    /**
     * -1 marks the total scroll range as not yet measured.
     */
    private int scrollRange = -1;

    DetailMovieAppBarListener(DetailMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int red;
        // Blend the status bar towards a darker primary color as the header collapses
        if (verticalOffset < -40) {
            red = AppUtils.darker(ContextCompat.getColor(activity, R.color.colorPrimary));
            int degrade = ContextCompat.getColor(activity.getApplicationContext(), R.color.transparent);
            // verticalOffset is negative here, so the ratio grows as the header collapses: at -40
            // it is 480/1320, about 0.36, and at -440 it is 880/1320, about 0.67.
            int darken = AppUtils.blendColors(degrade, red, (float) ((440.0 - verticalOffset) / 1320.0));
            if (Build.VERSION.SDK_INT >= 21) {
                activity.getWindow().setStatusBarColor(darken);
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.transparent));
        }

        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        // Show the title only while the toolbar is fully collapsed
        if (scrollRange + verticalOffset == 0) {
            activity.collapsingToolbar.setTitle(activity.movieTitle);
            titleShown = true;
        } else if (titleShown) {
            // The title is cleared only once after it was shown, so partial offsets do not reset
            // it on every callback.
            activity.collapsingToolbar.setTitle(" ");
            titleShown = false;
        }
    }
}
