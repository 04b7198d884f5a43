/*
 * Callback for a new search. It hides the progress bar, replaces the results and page counters,
 * and gives the adapter the full list. It shows the empty-results layout when the request fails,
 * the response is unsuccessful, or the result list is empty.
 */
package com.bralevex.playgo.activity;

import com.bralevex.playgo.model.PagedResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;

class SearchResponseCallback implements Callback<PagedResults> {
  final SearchActivity activity;

  SearchResponseCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<PagedResults> call, Response<PagedResults> response) {
    this.activity.progressBar.setVisibility(View.GONE);
    if (response.isSuccessful()) {
      this.activity.results.clear();
      this.activity.results = response.body().getResults();
      this.activity.totalPages = response.body().getTotalPages();
      this.activity.currentPage = response.body().getPage();
      this.activity.resultAdapter.setResults(this.activity.results);
      // Only a successful response with at least one item skips the empty-results layout.
      if (this.activity.resultAdapter.getItemCount() != 0) {
        return;
      }
    }
    this.activity.noResultLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onFailure(Call<PagedResults> call, Throwable t) {
    this.activity.progressBar.setVisibility(View.GONE);
    this.activity.noResultLayout.setVisibility(View.VISIBLE);
  }
}
