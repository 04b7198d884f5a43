package com.bralevex.playgo.activity;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Keeps SettingsActivity.currentUser in step with the auth state. When no user remains, it
 * replaces the task with the login screen.
 */
class SettingsAuthListener implements FirebaseAuth.a_2 {

    final SettingsActivity activity;

    SettingsAuthListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(FirebaseAuth auth) {
        SettingsActivity.currentUser = auth.a();
        if (SettingsActivity.currentUser == null) {
            Intent mIntent = new Intent(this.activity, LoginActivity.class);
            mIntent.addFlags(268468224);
            this.activity.startActivity(mIntent);
            this.activity.finish();
        }
    }
}
