/*
 * Routes a tap on the bound view to RegisterActivity.attemptRegister, the same path the keyboard
 * done action takes.
 */
package com.bralevex.playgo.activity;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity registerActivity;

    RegisterClickListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        registerActivity.attemptRegister();
    }
}
