// Stands in for the Firebase profile change request and its builder.
package com.google.firebase.auth;

import android.net.Uri;

public class z {
    final String name;
    final Uri photo;

    private z(String name, Uri photo) {
        this.name = name;
        this.photo = photo;
    }

    public static class a_2 {
        private String name;
        private Uri photo;

        public a_2 a(String name) {
            this.name = name;
            return this;
        }

        public a_2 a(Uri photo) {
            this.photo = photo;
            return this;
        }

        public z a() {
            return new z(name, photo);
        }
    }
}
