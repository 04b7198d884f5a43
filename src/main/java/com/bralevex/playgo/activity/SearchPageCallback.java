package com.bralevex.playgo.activity;

import android.util.Log;

import com.bralevex.playgo.model.PagedResults;

class SearchPageCallback implements g.d_2<PagedResults> {
  final SearchActivity activity;

  SearchPageCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(g.b_2<PagedResults> call, g.u<PagedResults> response) {
    if (response.b()) {
      this.activity.results.clear();
      this.activity.resultAdapter.setMoreDataAvailable(false);
      this.activity.results = response.a().getResults();
      this.activity.totalPages = response.a().getTotalPages();
      this.activity.currentPage = response.a().getPage();
      this.activity.resultAdapter.addResults(this.activity.results);
      this.activity.resultAdapter.setLoading(false);
      return;
    }
    // Only reached when response.b() is false; a failed page hides the progress bar and shows the
    // no-results layout.
    this.activity.progressBar.setVisibility(8);
    this.activity.noResultLayout.setVisibility(0);
  }

  @Override
  public void a(g.b_2<PagedResults> call, Throwable t) {
    Log.e("ContentValues", t.toString());
    this.activity.progressBar.setVisibility(8);
    this.activity.noResultLayout.setVisibility(0);
  }
}
