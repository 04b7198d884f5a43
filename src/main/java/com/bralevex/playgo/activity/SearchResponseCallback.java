package com.bralevex.playgo.activity;

import com.bralevex.playgo.model.PagedResults;

class SearchResponseCallback implements g.d_2<PagedResults> {
  final SearchActivity activity;

  SearchResponseCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(g.b_2<PagedResults> call, g.u<PagedResults> response) {
    this.activity.progressBar.setVisibility(8);
    if (response.b()) {
      this.activity.results.clear();
      this.activity.results = response.a().getResults();
      this.activity.totalPages = response.a().getTotalPages();
      this.activity.currentPage = response.a().getPage();
      this.activity.resultAdapter.setResults(this.activity.results);
      if (this.activity.resultAdapter.getItemCount() != 0) {
        return;
      }
    }
    this.activity.noResultLayout.setVisibility(0);
  }

  @Override
  public void a(g.b_2<PagedResults> call, Throwable t) {
    this.activity.progressBar.setVisibility(8);
    this.activity.noResultLayout.setVisibility(0);
  }
}
