/*
 * Completion handler for the profile update made in AuthStateSetupListener; on success it moves
 * the register activity on to the drawer screen.
 */
package com.bralevex.playgo.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ProfileUpdateListener implements OnCompleteListener<Void> {
  final AuthStateSetupListener listener;

  ProfileUpdateListener(AuthStateSetupListener authStateSetupListener) {
    this.listener = authStateSetupListener;
  }

  @Override
  public void onComplete(Task<Void> task) {
    // A failed update does nothing, so the user stays on the register screen.
    if (task.isSuccessful()) {
      String inviteCode = this.listener.activity.inviteCode;
      this.listener.activity.navigateToDrawer();
    }
  }
}
