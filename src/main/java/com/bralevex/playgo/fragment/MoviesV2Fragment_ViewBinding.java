/*
 * Finds MoviesV2Fragment's pager and tab bar in a root view and stores them on the fragment;
 * unbind clears both and throws if called a second time.
 */
package com.bralevex.playgo.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevex.playgo.R;

public class MoviesV2Fragment_ViewBinding implements Unbinder {
  private MoviesV2Fragment target;

  public MoviesV2Fragment_ViewBinding(MoviesV2Fragment target, View source) {
    this.target = target;

    // Both ids are required: a missing view or one of another type throws with the field named.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MoviesV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
