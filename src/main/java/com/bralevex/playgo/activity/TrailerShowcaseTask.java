/*
 * Builds a tap-target highlight over the play image and shows it with a title and a description.
 * It is styled with black, accent and white colors and the given typeface. TrailerCloseListener
 * handles a tap on the target and receives this task so it can reach the activity's settings
 * through the package-visible activity field.
 */
package com.bralevex.playgo.activity;

import android.graphics.Typeface;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.bralevex.playgo.R;

class TrailerShowcaseTask implements Runnable {
    final DetailMovieActivity activity;
    private final Typeface typeface;

    TrailerShowcaseTask(DetailMovieActivity activity, Typeface typeface) {
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        TapTarget options = TapTarget.forView(activity.findViewById(R.id.image_play), "Trailer", "Pulsa para ver el trailer disponible de esta película");
        // Colors are given as resource IDs, and the library resolves them when it draws.
        options.outerCircleColor(R.color.black);
        options.outerCircleAlpha(0.8f);
        options.targetCircleColor(R.color.colorAccent);
        options.titleTextSize(22);
        options.titleTextColor(R.color.white);
        options.descriptionTextSize(16);
        options.descriptionTextColor(R.color.white);
        options.textTypeface(typeface);
        options.dimColor(R.color.black);
        options.drawShadow(true);
        // Non-cancelable, so tapping outside the highlight does not dismiss it; the user has to
        // tap the target, which is where TrailerCloseListener updates the setting.
        options.cancelable(false);
        options.tintTarget(false);
        options.transparentTarget(false);
        options.targetRadius(70);
        TapTargetView.showFor(activity, options, new TrailerCloseListener(this));
    }
}
