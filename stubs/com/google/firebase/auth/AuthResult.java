// Stands in for the Firebase sign-in result.
package com.google.firebase.auth;

public class AuthResult {
}
