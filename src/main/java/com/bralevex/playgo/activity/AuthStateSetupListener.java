/*
 * When Firebase reports a signed-in user, sets that user's display name from the register
 * activity's username and a fixed photo address. It then passes the update's completion to
 * ProfileUpdateListener.
 */
package com.bralevex.playgo.activity;

import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

class AuthStateSetupListener implements FirebaseAuth.AuthStateListener {
  final RegisterActivity activity;

  AuthStateSetupListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
    FirebaseUser user = firebaseAuth.getCurrentUser();
    // Auth state changes also fire with no current user, as after sign-out; then no profile update
    // is made.
    if (user != null) {
      UserProfileChangeRequest.Builder builder = new UserProfileChangeRequest.Builder();
      builder.setDisplayName(this.activity.username);
      builder.setPhotoUri(Uri.parse("https://i.imgur.com/SSfahtw.png"));
      user.updateProfile(builder.build()).addOnCompleteListener(new ProfileUpdateListener(this));
    }
  }
}
