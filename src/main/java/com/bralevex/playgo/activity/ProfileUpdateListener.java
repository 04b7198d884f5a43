package com.bralevex.playgo.activity;

class ProfileUpdateListener implements c.f.b.a.g.c_2<Void> {
  final AuthStateSetupListener listener;

  ProfileUpdateListener(AuthStateSetupListener authStateSetupListener) {
    this.listener = authStateSetupListener;
  }

  @Override
  public void a(c.f.b.a.g.h<Void> task) {
    if (task.e()) {
      String inviteCode = this.listener.activity.inviteCode;
      this.listener.activity.navigateToDrawer();
    }
  }
}
