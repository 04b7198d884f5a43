// Stands in for the Firebase profile change request and its builder.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Unlike Firebase, an unset field here is the same as null.
 */
public class UserProfileChangeRequest {
    final String name;
    final Uri photo;

    private UserProfileChangeRequest(String name, Uri photo) {
        this.name = name;
        this.photo = photo;
    }

    public static class Builder {
        private String name;
        private Uri photo;

        public Builder setDisplayName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPhotoUri(Uri photo) {
            this.photo = photo;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(name, photo);
        }
    }
}
