package com.bralevex.playgo.activity;

import com.bralevex.playgo.utils.AppUtils;

class RegisterFailureListener implements c.f.b.a.g.d_2 {
  final RegisterActivity activity;

  RegisterFailureListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Exception e) {
    if (e instanceof com.google.firebase.auth.m) {
      AppUtils.showToast(this.activity, "Este correo electrónico ya se encuentra registrado. Debe iniciar sesión.");
    } else if (e instanceof c.f.c.g_2) {
      AppUtils.showToast(this.activity, "Por favor verifique su conexión a internet y volver a intentarlo.");
    } else {
      AppUtils.showToast(this.activity, "No se pudo crear la cuenta: " + e.getMessage());
    }
  }
}
