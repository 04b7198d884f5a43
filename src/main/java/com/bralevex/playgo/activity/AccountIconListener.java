/*
 * Handles the result of the Glide bitmap request started by the settings fragment. On success it
 * wraps the bitmap in a drawable built from the fragment's resources and sets it as the shared
 * account preference's icon. On failure the icon stays as it was.
 */
package com.bralevex.playgo.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class AccountIconListener implements RequestListener<Bitmap> {

    final SettingsActivity.SettingsFragment fragment;

    AccountIconListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        SettingsActivity.accountPreference.setIcon(new BitmapDrawable(this.fragment.getResources(), resource));
        // Returning false tells Glide the event was not consumed, so it still delivers the bitmap
        // to its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }
}
