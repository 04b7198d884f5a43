package com.bralevex.playgo.activity;

import android.util.Log;

import com.bralevex.playgo.model.PagedResults;
import com.bralevex.playgo.utils.AppUtils;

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
    // Only reached when response.b() is false.
    a(call, new Throwable("HTTP error"));
  }

  /**
   * A failed page hides the progress bar and the footer and tells so; the results shown stay and
   * the next scroll asks again.
   */
  @Override
  public void a(g.b_2<PagedResults> call, Throwable t) {
    Log.e("ContentValues", t.toString());
    this.activity.progressBar.setVisibility(8);
    this.activity.resultAdapter.setMoreDataAvailable(false);
    this.activity.resultAdapter.setLoading(false);
    AppUtils.showToast(this.activity, "Hubo un error al obtener contenido.");
  }
}
