// Stands in for the Firebase e-mail collision exception.
package com.google.firebase.auth;

public class m extends Exception {
    public m(String message) {
        super(message);
    }
}
