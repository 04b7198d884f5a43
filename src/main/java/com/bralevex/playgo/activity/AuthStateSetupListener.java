package com.bralevex.playgo.activity;

import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;

class AuthStateSetupListener implements FirebaseAuth.a_2 {
  final RegisterActivity activity;

  AuthStateSetupListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(FirebaseAuth firebaseAuth) {
    com.google.firebase.auth.o user = firebaseAuth.a();
    if (user != null) {
      com.google.firebase.auth.z.a_2 builder = new com.google.firebase.auth.z.a_2();
      builder.a(this.activity.username);
      builder.a(Uri.parse("https://i.imgur.com/SSfahtw.png"));
      user.a(builder.a()).a(new ProfileUpdateListener(this));
    }
  }
}
