// Stands in for the Firebase user: e-mail, display name and photo of the signed-in account.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String email;

    FirebaseUser(FirebaseAuth auth, String email) {
        this.auth = auth;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return auth.prefs.getString("name:" + email, null);
    }

    public Uri getPhotoUrl() {
        String photo = auth.prefs.getString("photo:" + email, null);
        return photo == null ? null : Uri.parse(photo);
    }

    /**
     * Unlike Firebase, which keeps fields left unset, this writes both, clearing an unset name or
     * photo.
     */
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        auth.prefs.edit().putString("name:" + email, request.name)
                .putString("photo:" + email, request.photo == null ? null : request.photo.toString()).apply();
        return Tasks.forResult(null);
    }
}
