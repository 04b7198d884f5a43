/*
 * ButterKnife binding for MessageActivity. It finds the update button by id and stores it in the
 * activity's _update field; unbind clears that field and the target.
 */
package com.bralevex.playgo.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevex.playgo.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;
    target._update = Utils.findRequiredViewAsType(source, R.id.update_app, "field '_update'", Button.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target._update = null;
  }
}
