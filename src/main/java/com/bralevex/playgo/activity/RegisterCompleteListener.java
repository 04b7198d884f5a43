package com.bralevex.playgo.activity;

class RegisterCompleteListener implements c.f.b.a.g.c_2<com.google.firebase.auth.c_2> {
  final RegisterActivity activity;

  RegisterCompleteListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(c.f.b.a.g.h<com.google.firebase.auth.c_2> task) {
    this.activity.hideProgress();
  }
}
