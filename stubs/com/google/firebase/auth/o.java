// Stands in for the Firebase user: e-mail, display name and photo of the signed-in account.
package com.google.firebase.auth;

import android.net.Uri;

import c.f.b.a.g.h;

public class o {
    private final FirebaseAuth auth;
    private final String email;

    o(FirebaseAuth auth, String email) {
        this.auth = auth;
        this.email = email;
    }

    public String h() {
        return email;
    }

    public String g() {
        return auth.prefs.getString("name:" + email, null);
    }

    public Uri i() {
        String photo = auth.prefs.getString("photo:" + email, null);
        return photo == null ? null : Uri.parse(photo);
    }

    public h<Void> a(z request) {
        auth.prefs.edit().putString("name:" + email, request.name)
                .putString("photo:" + email, request.photo == null ? null : request.photo.toString()).apply();
        return h.done(null);
    }
}
