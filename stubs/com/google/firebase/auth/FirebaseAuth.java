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

import c.f.b.a.g.h;

public class FirebaseAuth {
    public interface a_2 {
        void a(FirebaseAuth auth);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static FirebaseAuth instance;
    private final Context context;
    final SharedPreferences prefs;
    private final List<a_2> listeners = new CopyOnWriteArrayList<>();

    private FirebaseAuth(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("auth_accounts", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAuth getInstance() {
        Context context = c.f.c.d_2.context();
        if (instance == null || instance.context != context) {
            instance = new FirebaseAuth(context);
        }
        return instance;
    }

    public o a() {
        String email = prefs.getString("current", null);
        return email == null ? null : new o(this, email);
    }

    public h<c_2> a(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        if (prefs.contains("password:" + key)) {
            return h.failed(new m("The email address is already in use by another account."));
        }
        prefs.edit().putString("password:" + key, hash(key, password)).putString("current", key).apply();
        changed();
        return h.done(new c_2());
    }

    public h<c_2> b(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        if (!hash(key, password).equals(prefs.getString("password:" + key, null))) {
            return h.failed(new Exception("The email address or the password is wrong."));
        }
        prefs.edit().putString("current", key).apply();
        changed();
        return h.done(new c_2());
    }

    public void b() {
        if (prefs.contains("current")) {
            prefs.edit().remove("current").apply();
            changed();
        }
    }

    public void a(a_2 listener) {
        listeners.add(listener);
        post(listener);
    }

    public void b(a_2 listener) {
        listeners.remove(listener);
    }

    private void changed() {
        for (a_2 listener : listeners) {
            post(listener);
        }
    }

    private void post(a_2 listener) {
        MAIN.post(() -> {
            if (listeners.contains(listener)) {
                listener.a(this);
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
