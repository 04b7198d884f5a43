/*
 * Starts a login attempt on the login activity whenever the attached view is clicked.
 */
package com.bralevex.playgo.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.attemptLogin();
    }
}
