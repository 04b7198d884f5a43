package com.bralevex.playgo.activity;

import com.bralevex.playgo.utils.AppUtils;

class LoginCompleteListener implements c.f.b.a.g.c_2<com.google.firebase.auth.c_2> {
    final LoginActivity loginActivity;

    LoginCompleteListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void a(c.f.b.a.g.h<com.google.firebase.auth.c_2> task) {
        // hideProgress runs whether or not the toast is shown, so the indicator never stays up
        // after a result arrives.
        if (!task.e()) {
            AppUtils.showToast(loginActivity, "Los datos ingresados son incorrectos.");
        }
        loginActivity.hideProgress();
    }
}
