/*
 * Runs a search from a tapped history suggestion by putting the suggestion into the search field.
 */
package com.bralevex.playgo.activity;

import android.view.View;

import com.bralevex.playgo.adapter.SearchHistoryAdapter;

class SearchItemClickListener implements SearchHistoryAdapter.SearchSuggestionListener {
  final SearchActivity activity;

  SearchItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, String suggestion, int position) {
    // The text is set before performSearch so the search reads the suggestion.
    this.activity.searchField.setText(suggestion);
    this.activity.hideKeyboard();
    this.activity.performSearch();
  }
}
