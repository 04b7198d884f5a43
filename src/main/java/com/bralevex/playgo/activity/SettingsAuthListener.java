/*
 * Runs on each Firebase auth change while settings is started, and Firebase also calls it once
 * when it is added. It refreshes the shared current user. If no one is signed in, it opens login
 * in a new task with the back stack cleared, then closes settings.
 */
package com.bralevex.playgo.activity;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

class SettingsAuthListener implements FirebaseAuth.AuthStateListener {

    final SettingsActivity activity;

    SettingsAuthListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth auth) {
        SettingsActivity.currentUser = auth.getCurrentUser();
        if (SettingsActivity.currentUser == null) {
            Intent mIntent = new Intent(this.activity, LoginActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.activity.startActivity(mIntent);
            this.activity.finish();
        }
    }
}
