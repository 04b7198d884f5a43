/*
 * Email and password sign-in screen. onCreate binds the views with ButterKnife, sets up the
 * toolbar and wires the field, button and link listeners. It creates the auth state listener,
 * which onStart registers and onStop removes, so it listens only while the screen is started.
 * attemptLogin checks the fields locally and, if they pass, shows progress and hands the Firebase
 * sign-in result to LoginCompleteListener. goToMain opens the drawer screen in place of this one;
 * openMessenger opens a chat page and falls back to a web page.
 */
package com.bralevex.playgo.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.bralevex.playgo.DrawerActivity;
import com.bralevex.playgo.R;
import com.bralevex.playgo.utils.AppUtils;
import com.bralevex.playgo.utils.SystemBarUtils;

public class LoginActivity extends BaseActivity {
    EditText mEmailView;
    EditText mPasswordView;
    Button mLogin;
    TextView mRegister;

    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener authListener;



    /**
     * Clears old errors first so that only problems found in this attempt are shown.
     */
    final void attemptLogin() {
        this.mEmailView.setError(null);
        this.mPasswordView.setError(null);
        String email = this.mEmailView.getText().toString();
        String password = this.mPasswordView.getText().toString();
        View focusView = null;
        boolean cancel = false;
        if (TextUtils.isEmpty(password)) {
            this.mPasswordView.setError("Ingresar contraseña");
            focusView = this.mPasswordView;
            cancel = true;
        } else if (!isPasswordValid(password)) {
            this.mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = this.mPasswordView;
            cancel = true;
        }
        // The email check runs after the password check, so its field takes focus when both fail;
        // empty email with password "abc" marks both fields and focuses the email.
        if (TextUtils.isEmpty(email)) {
            this.mEmailView.setError(getString(R.string.error_field_required));
            focusView = this.mEmailView;
            cancel = true;
        } else if (!isEmailValid(email)) {
            this.mEmailView.setError(getString(R.string.error_invalid_email));
            focusView = this.mEmailView;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
            return;
        }
        // Progress shows before the asynchronous sign-in; passing this activity to
        // addOnCompleteListener scopes the listener to the activity's lifecycle.
        showProgress("Iniciando sesión...");
        this.auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(this, new LoginCompleteListener(this));
    }

    /**
     * Checks only for an "@" anywhere: "a@" passes and "ab.com" fails.
     */
    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    /**
     * Needs at least five characters: "abcd" fails and "abcde" passes.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SystemBarUtils.setSystemBarColor(this, R.color.black);
    }

    /**
     * finish takes the login screen off the back stack; the fade replaces the default transition
     * for this switch.
     */
    public void goToMain() {
        Intent myIntent = new Intent(this, DrawerActivity.class);
        startActivity(myIntent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * ActivityNotFoundException means no app can open the first address; the toast hint and the
     * second address are the fallback.
     */
    public void openMessenger() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/examplepage"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(this, "Enviar mensaje a pagina, para recibir los datos.");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage/"));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setupToolbar();
        this.auth = FirebaseAuth.getInstance();
        ((TextView) findViewById(R.id.privacy_policy)).setMovementMethod(LinkMovementMethod.getInstance());
        this.mPasswordView.setOnEditorActionListener(new LoginEditorActionListener(this));
        this.mLogin.setOnClickListener(new LoginClickListener(this));
        this.mRegister.setOnClickListener(new LoginRegisterClickListener(this));
        // Only created here; onStart attaches it and onStop detaches it.
        this.authListener = new LoginAuthStateListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.auth.addAuthStateListener(this.authListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.authListener != null) {
            this.auth.removeAuthStateListener(this.authListener);
        }
    }
}
