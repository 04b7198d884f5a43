/*
 * Completion handler for account creation. It hides the register activity's progress indicator
 * when the task finishes, whether it succeeded or failed.
 */
package com.bralevex.playgo.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class RegisterCompleteListener implements OnCompleteListener<AuthResult> {
  final RegisterActivity activity;

  RegisterCompleteListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(Task<AuthResult> task) {
    this.activity.hideProgress();
  }
}
