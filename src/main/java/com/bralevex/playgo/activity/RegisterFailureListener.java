/*
 * Failure handler for account creation. It shows a toast matched to the error type: an already
 * registered email, a network problem, or any other error with the exception's message.
 */
package com.bralevex.playgo.activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.bralevex.playgo.utils.AppUtils;

class RegisterFailureListener implements OnFailureListener {
  final RegisterActivity activity;

  RegisterFailureListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception e) {
    // Checked in order; an error that matches neither type falls to the generic message built from
    // e.getMessage().
    if (e instanceof FirebaseAuthUserCollisionException) {
      AppUtils.showToast(this.activity, "Este correo electrónico ya se encuentra registrado. Debe iniciar sesión.");
    } else if (e instanceof FirebaseNetworkException) {
      AppUtils.showToast(this.activity, "Por favor verifique su conexión a internet y volver a intentarlo.");
    } else {
      AppUtils.showToast(this.activity, "No se pudo crear la cuenta: " + e.getMessage());
    }
  }
}
