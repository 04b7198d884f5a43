package com.bralevex.playgo.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Glide listener that puts the loaded avatar bitmap on the account preference as its icon.
 */
class AccountIconListener implements c.c.a.f.g_2<Bitmap> {

    final SettingsActivity.SettingsFragment fragment;

    AccountIconListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(Bitmap resource, Object model, c.c.a.f.a.h<Bitmap> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        SettingsActivity.accountPreference.setIcon(new BitmapDrawable(this.fragment.getResources(), resource));
        // Returning false leaves Glide's normal delivery to the target in place.
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, c.c.a.f.a.h<Bitmap> target, boolean isFirstResource) {
        // A failed load leaves the icon unchanged.
        return false;
    }
}
