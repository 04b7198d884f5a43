/*
 * Base screen that shares one indeterminate progress dialog and a helper that hides the soft
 * keyboard.
 */
package com.bralevex.playgo.activity;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class BaseActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    public void showProgress(String message) {
        // The dialog is created once and reused, so the message passed on the first call stays for
        // every later call.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage(message);
            this.progressDialog.setIndeterminate(true);
        }
        this.progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when no dialog has been created yet or it is already hidden.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public void hideKeyboard(View view) {
        // "input_method" is the input method service name. A null service just skips hiding.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the dialog whenever the screen stops, so coming back later starts with it hidden.
        hideProgress();
    }
}
