package com.bralevex.playgo.activity;

import com.google.firebase.auth.FirebaseAuth;

class LoginAuthStateListener implements FirebaseAuth.AuthStateListener {
    private final LoginActivity activity;

    LoginAuthStateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth auth) {
        // Navigates to main whenever auth.getCurrentUser() is non-null; a null result changes nothing.
        if (auth.getCurrentUser() != null) {
            activity.goToMain();
        }
    }
}
