/*
 * Editor action handler for the search field. For action id 3 it hides the keyboard and runs the
 * search.
 */
package com.bralevex.playgo.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final SearchActivity activity;

  SearchEditorActionListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Returning false for other actions leaves them to the editor's default handling.
    if (actionId != 3) {
      return false;
    }
    this.activity.hideKeyboard();
    this.activity.performSearch();
    return true;
  }
}
