/*
 * Watches the search field's text. It shows the clear button when there is text and hides it when
 * the field is empty.
 */
package com.bralevex.playgo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
  final SearchActivity activity;

  SearchTextWatcher(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Trimming makes whitespace-only text count as empty, so "   " hides the button.
    if (s.toString().trim().length() == 0) {
      this.activity.clearButton.setVisibility(View.GONE);
    } else {
      this.activity.clearButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
