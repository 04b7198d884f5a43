/*
 * Registration screen that collects a username, email and password and checks them locally. It
 * then creates a Firebase email/password account and hands the outcome to separate complete and
 * failure listeners. Invite details arrive as extras on the launching intent; when a code is
 * present, a bold "invited by" line is shown. An auth state listener is added in onStart and
 * removed in onStop, so it is registered only while the screen is started.
 */
package com.bralevex.playgo.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.bralevex.playgo.DrawerActivity;
import com.bralevex.playgo.R;
import com.bralevex.playgo.utils.SystemBarUtils;
import com.bralevex.playgo.utils.UsernameValidator;

public class RegisterActivity extends BaseActivity {
    private FirebaseAuth.AuthStateListener authListener;
    private FirebaseAuth auth;

    private EditText emailField;
    private EditText passwordField;
    private EditText usernameField;
    private View formView;
    private View progressView;

    /**
     * Filled from intent extras in onCreate. Each stays null when its extra is absent, and only
     * inviteCode decides whether the invite line shows.
     */
    String inviteCode = null;
    String inviteUid = null;
    String inviterName = null;
    String inviteEmail = null;

    Typeface fontBold;
    TextView inviteText;
    String username;

    /**
     * Clears old errors, then checks the password, email and username in that order. Each failure
     * sets its own field's error. Only when every check passes is the progress dialog shown and
     * the account request sent.
     */
    final void attemptRegister() {
        this.emailField.setError(null);
        this.passwordField.setError(null);
        this.usernameField.setError(null);
        // Stored on the activity, unlike email and password, so it stays readable after this
        // method returns.
        this.username = this.usernameField.getText().toString();
        String email = this.emailField.getText().toString();
        String password = this.passwordField.getText().toString();
        boolean cancel = false;
        View focusView = null;
        // A password needs at least 5 characters: "abcd" (4) fails and "abcde" passes.
        if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
            this.passwordField.setError(getString(R.string.error_invalid_password));
            focusView = this.passwordField;
            cancel = true;
        }
        if (TextUtils.isEmpty(email)) {
            this.emailField.setError(getString(R.string.error_field_required));
            focusView = this.emailField;
            cancel = true;
        } else if (!isEmailValid(email)) {
            this.emailField.setError(getString(R.string.error_invalid_email));
            focusView = this.emailField;
            cancel = true;
        }
        if (TextUtils.isEmpty(this.username)) {
            this.usernameField.setError(getString(R.string.error_field_required));
            focusView = this.usernameField;
            cancel = true;
        } else if (!isUsernameValid(this.username)) {
            this.usernameField.setError(getString(R.string.error_invalid_username));
            focusView = this.usernameField;
            cancel = true;
        }
        // Every branch that sets cancel also sets focusView, so it is non-null here. Focus lands
        // on the last failing field in check order, so username wins over email, and email over
        // password.
        if (cancel) {
            focusView.requestFocus();
            return;
        }
        showProgress("Conectando...");
        Task<AuthResult> registerCall = this.auth.createUserWithEmailAndPassword(email, password);
        // This listener is bound to the activity, so the Tasks API drops it if the activity stops
        // before the task finishes. The failure listener below is not bound.
        registerCall.addOnCompleteListener(this, new RegisterCompleteListener(this));
        registerCall.addOnFailureListener(new RegisterFailureListener(this));
    }

    private boolean isUsernameValid(String username) {
        return new UsernameValidator().validate(username);
    }

    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setupToolbar();
        Intent intent = getIntent();
        if (intent != null) {
            this.inviteCode = intent.getStringExtra("code");
            this.inviteUid = intent.getStringExtra("uid");
            this.inviterName = intent.getStringExtra("name");
            this.inviteEmail = intent.getStringExtra("email");
        }
        this.auth = FirebaseAuth.getInstance();
        this.fontBold = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.otf");
        this.inviteText = (TextView) findViewById(R.id.user_invite);
        this.usernameField = (EditText) findViewById(R.id.username);
        this.emailField = (EditText) findViewById(R.id.email);
        this.passwordField = (EditText) findViewById(R.id.password);
        this.passwordField.setOnEditorActionListener(new RegisterEditorActionListener(this));
        ((Button) findViewById(R.id.email_sign_in_button)).setOnClickListener(new RegisterClickListener(this));
        this.formView = findViewById(R.id.login_form);
        this.progressView = findViewById(R.id.login_progress);
        this.authListener = new AuthStateSetupListener(this);
        if (this.inviteCode != null) {
            this.inviteText.setTypeface(this.fontBold);
            // With a code but no name extra, the text reads "Invitado por null.".
            this.inviteText.setText("Invitado por " + this.inviterName + ".");
            this.inviteText.setVisibility(View.VISIBLE);
        }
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

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SystemBarUtils.setSystemBarColor(this, R.color.black);
    }

    /**
     * Finishes this screen after launching the drawer so back does not return here, and swaps the
     * default transition for a fade.
     */
    public void navigateToDrawer() {
        startActivity(new Intent(this, DrawerActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
