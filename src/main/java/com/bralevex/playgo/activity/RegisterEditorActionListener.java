/*
 * Lets the keyboard's done action submit the registration form through
 * RegisterActivity.attemptRegister, just as the register button does.
 */
package com.bralevex.playgo.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class RegisterEditorActionListener implements TextView.OnEditorActionListener {
    final RegisterActivity registerActivity;

    RegisterEditorActionListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i != 6) {
            // Returning false leaves every other action to the default text view handling.
            return false;
        }
        registerActivity.attemptRegister();
        return true;
    }
}
