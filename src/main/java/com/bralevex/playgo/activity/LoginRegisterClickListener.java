/*
 * On click, hands off to the login activity's openMessenger; the listener keeps no state of its
 * own.
 */
package com.bralevex.playgo.activity;

import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMessenger();
    }
}
