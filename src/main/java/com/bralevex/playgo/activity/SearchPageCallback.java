/*
 * Callback for follow-up pages of search results. A successful response replaces the activity's
 * results list and page counters with the new page. It then appends that page to the adapter and
 * ends the loading state; an unsuccessful response is routed through onFailure.
 */
package com.bralevex.playgo.activity;

import android.util.Log;
import android.view.View;

import com.bralevex.playgo.model.PagedResults;
import com.bralevex.playgo.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchPageCallback implements Callback<PagedResults> {
  final SearchActivity activity;

  SearchPageCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<PagedResults> call, Response<PagedResults> response) {
    if (response.isSuccessful()) {
      // results now holds only this page, while the adapter keeps earlier pages through
      // addResults; for example, page 3 of 5 sets currentPage 3 and totalPages 5.
      this.activity.results.clear();
      this.activity.resultAdapter.setMoreDataAvailable(false);
      this.activity.results = response.body().getResults();
      this.activity.totalPages = response.body().getTotalPages();
      this.activity.currentPage = response.body().getPage();
      // The adapter is told there is no more data before appending; the current page and total
      // pages are left for the activity to compare.
      this.activity.resultAdapter.addResults(this.activity.results);
      this.activity.resultAdapter.setLoading(false);
      return;
    }
    // Only reached when response.isSuccessful() is false.
    onFailure(call, new Throwable("HTTP error"));
  }

  /**
   * A failed page hides the progress bar and the footer and tells so; the results shown stay and
   * the next scroll asks again.
   */
  @Override
  public void onFailure(Call<PagedResults> call, Throwable t) {
    Log.e("ContentValues", t.toString());
    this.activity.progressBar.setVisibility(View.GONE);
    this.activity.resultAdapter.setMoreDataAvailable(false);
    this.activity.resultAdapter.setLoading(false);
    AppUtils.showToast(this.activity, "Hubo un error al obtener contenido.");
  }
}
