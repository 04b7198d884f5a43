package com.bralevex.playgo.activity;

import com.google.firebase.auth.FirebaseAuth;

class LoginAuthStateListener implements FirebaseAuth.a_2 {
    private final LoginActivity activity;

    LoginAuthStateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(FirebaseAuth auth) {
        // Navigates to main whenever auth.a() is non-null; a null result changes nothing.
        if (auth.a() != null) {
            activity.goToMain();
        }
    }
}
