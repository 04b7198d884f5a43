/*
 * Finds CastFragment's two empty-state views in a given root view and stores them on the fragment;
 * unbind clears those fields and works once per binding.
 */
package com.bralevex.playgo.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevex.playgo.R;

public class CastFragment_ViewBinding implements Unbinder {
  private CastFragment target;

  public CastFragment_ViewBinding(CastFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the root or the view has another type.
    target.mNoMessages = Utils.findRequiredViewAsType(source, R.id.noMessages, "field 'mNoMessages'", LinearLayout.class);
    target.mNoMessagesText = Utils.findRequiredViewAsType(source, R.id.noMessagesText, "field 'mNoMessagesText'", TextView.class);
  }

  @Override
  public void unbind() {
    CastFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoMessages = null;
    target.mNoMessagesText = null;
  }
}
