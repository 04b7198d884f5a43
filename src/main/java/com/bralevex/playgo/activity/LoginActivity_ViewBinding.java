/*
 * ButterKnife binding for LoginActivity. The constructor looks up the email field, password field,
 * login button and sign-up text in source by id and stores them in the activity's fields. unbind
 * clears those fields and drops the target.
 */
package com.bralevex.playgo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevex.playgo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with an exception when the id is missing or of the wrong type,
    // so the layout must hold all four views.
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mLogin'", Button.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.sign_up, "field 'mRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mEmailView = null;
    target.mPasswordView = null;
    target.mLogin = null;
    target.mRegister = null;
  }
}
