// Stands in for Firebase sign-in: e-mail accounts kept on the device in SharedPreferences.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static FirebaseAuth instance;
    private final Context context;
    final SharedPreferences prefs;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    private FirebaseAuth(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("auth_accounts", Context.MODE_PRIVATE);
    }

    /**
     * One instance is kept per running application context and is replaced when that context
     * changes.
     */
    public static synchronized FirebaseAuth getInstance() {
        Context context = FirebaseApp.context();
        if (instance == null || instance.context != context) {
            instance = new FirebaseAuth(context);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String email = prefs.getString("current", null);
        return email == null ? null : new FirebaseUser(this, email);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        // Neither the e-mail format nor the password length is checked, unlike Firebase, which
        // rejects malformed addresses and short passwords. The returned task is already complete.
        if (prefs.contains("password:" + key)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("The email address is already in use by another account."));
        }
        prefs.edit().putString("password:" + key, hash(key, password)).putString("current", key).apply();
        changed();
        return Tasks.forResult(new AuthResult());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        if (!hash(key, password).equals(prefs.getString("password:" + key, null))) {
            // This is a plain Exception, where Firebase gives its invalid-user or
            // invalid-credentials exceptions.
            return Tasks.forException(new Exception("The email address or the password is wrong."));
        }
        prefs.edit().putString("current", key).apply();
        changed();
        return Tasks.forResult(new AuthResult());
    }

    public void signOut() {
        if (prefs.contains("current")) {
            prefs.edit().remove("current").apply();
            changed();
        }
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void changed() {
        for (AuthStateListener listener : listeners) {
            post(listener);
        }
    }

    private void post(AuthStateListener listener) {
        MAIN.post(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    private static String hash(String email, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((email + ":" + password).getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, digest).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
