/*
 * Empties the search field when the clear button is tapped.
 */
package com.bralevex.playgo.activity;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
  final SearchActivity activity;

  SearchClearClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.searchField.setText("");
  }
}
