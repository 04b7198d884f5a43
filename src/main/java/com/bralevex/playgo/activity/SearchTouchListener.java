/*
 * On every touch of the search field, sets the window's soft input mode to 5.
 */
package com.bralevex.playgo.activity;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {
  final SearchActivity activity;

  SearchTouchListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    this.activity.getWindow().setSoftInputMode(5);
    // Returning false leaves the touch to the view's normal handling, such as focus and cursor
    // placement.
    return false;
  }
}
