/*
 * Assigns ListScrollFragment's refresh layout, list and progress overlay from a root view, and
 * unbind sets them back to null once. The overlay fields use the noMessages and noMessagesText
 * ids, the same ids CastFragment and PtFragment bind for their empty-state views.
 */
package com.bralevex.playgo.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevex.playgo.R;

public class ListScrollFragment_ViewBinding implements Unbinder {
  private ListScrollFragment target;

  public ListScrollFragment_ViewBinding(ListScrollFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mProgressOverlay = Utils.findRequiredViewAsType(source, R.id.noMessages, "field 'mProgressOverlay'", LinearLayout.class);
    target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.noMessagesText, "field 'mProgressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListScrollFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.mProgressOverlay = null;
    target.mProgressTextView = null;
  }
}
