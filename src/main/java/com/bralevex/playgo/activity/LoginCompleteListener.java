/*
 * Handles the result of a sign-in attempt. It shows an error toast when authentication fails and
 * always hides the login progress indicator, whether or not it succeeded.
 */
package com.bralevex.playgo.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.bralevex.playgo.utils.AppUtils;

class LoginCompleteListener implements OnCompleteListener<AuthResult> {
    final LoginActivity loginActivity;

    LoginCompleteListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // Success only clears the progress indicator here.
        if (!task.isSuccessful()) {
            AppUtils.showToast(loginActivity, "Los datos ingresados son incorrectos.");
        }
        loginActivity.hideProgress();
    }
}
