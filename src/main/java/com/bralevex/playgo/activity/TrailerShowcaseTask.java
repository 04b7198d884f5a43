package com.bralevex.playgo.activity;

import android.graphics.Typeface;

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
        // Builds the showcase hint anchored on R.id.image_play with the given typeface. The view
        // must already exist when this runs. TrailerCloseListener marks the hint as shown.
        c.e.a.d_2 options = c.e.a.d_2.a(activity.findViewById(R.id.image_play), "Trailer", "Pulsa para ver el trailer disponible de esta película");
        options.c(R.color.black);
        options.a(0.8f);
        options.d(R.color.colorAccent);
        options.h(22);
        options.g(R.color.white);
        options.a(16);
        options.f(R.color.white);
        options.a(typeface);
        options.b(R.color.black);
        options.b(true);
        options.a(false);
        options.c(false);
        options.d(false);
        options.e(70);
        c.e.a.r.a(activity, options, new TrailerCloseListener(this));
    }
}
