/*
 * Runs once, on the Timer's own thread, and picks how the splash screen exits. Maintenance mode
 * opens the service screen. With no signed-in Firebase user it opens login. Otherwise it posts the
 * ad loader to the splash handler after 500 ms.
 */
package com.bralevex.playgo.activity;

import com.google.firebase.auth.FirebaseAuth;

import java.util.TimerTask;

class AuthCheckTask extends TimerTask {

    final SplashActivity activity;

    AuthCheckTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.preferences.isMaintenanceMode()) {
            this.activity.openService();
        } else if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            this.activity.goToLogin();
        } else {
            this.activity.mHandler.postDelayed(this.activity.adLoader, 500L);
        }
    }
}
