/*
 * Reacts to app bar scrolling on the TV show detail screen. It tints the status bar according to
 * how far the header has collapsed. It also shows showName as the toolbar title only when the
 * header is fully collapsed. The scroll range is measured once, on the first callback.
 */
package com.bralevex.playgo.activity;

import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;

import com.bralevex.playgo.R;
import com.bralevex.playgo.utils.AppUtils;

class DetailShowAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    private final DetailShowActivity activity;
    private boolean titleShown = false;
    /**
     * -1 means the total scroll range has not been read yet.
     */
    private int scrollRange = -1;

    DetailShowAppBarListener(DetailShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Blend the status bar towards a darker primary color as the header collapses
        if (verticalOffset < -40) {
            int red = AppUtils.darker(ContextCompat.getColor(activity, R.color.colorPrimary));
            int degrade = ContextCompat.getColor(activity.getApplicationContext(), R.color.transparent);
            // For example, an offset of -100 gives (440 + 100) / 1320, about 0.41, and deeper
            // collapse pushes the blend further toward the darkened primary color.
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
            activity.collapsingToolbar.setTitle(activity.showName);
            titleShown = true;
        } else if (titleShown) {
            // Cleared only on the first non-collapsed offset after the title was shown, tracked by
            // titleShown.
            activity.collapsingToolbar.setTitle(" ");
            titleShown = false;
        }
    }
}
