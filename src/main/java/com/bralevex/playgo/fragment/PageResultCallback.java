/*
 * Retrofit callback for pages after the first, as requested through LoadNextPageRunnable. It stops
 * the refresh indicator and appends the page to the adapter. It also records the page numbers that
 * the next request builds on, or shows an error text and dialog.
 */
package com.bralevex.playgo.fragment;

import android.util.Log;
import android.view.View;

import com.bralevex.playgo.model.PagedResults;
import com.bralevex.playgo.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles further pages. Items are appended with addItems, and the adapter's loading flag is
 * cleared afterwards, also when the page fails.
 */
class PageResultCallback implements Callback<PagedResults> {

    PageResultCallback(ListScrollFragment listScrollFragment) {
        this.fragment = listScrollFragment;
    }

    final ListScrollFragment fragment;

    @Override
    public void onResponse(Call<PagedResults> call, Response<PagedResults> response) {
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        if (response.isSuccessful()) {
            this.fragment.items.clear();
            // Set to false on every successful page, before the new items are added.
            this.fragment.adapter.setMoreDataAvailable(false);
            // The field now holds only this page's results, not everything the adapter shows.
            this.fragment.items = response.body().getResults();
            // Taken from the response: page 4 of 10 leaves currentPage 4 and lastPage 10, so the
            // next request is for page 5.
            this.fragment.currentPage = response.body().getPage();
            this.fragment.lastPage = response.body().getTotalPages();
            this.fragment.adapter.addItems(this.fragment.items);
            this.fragment.adapter.setLoading(false);
            this.fragment.mProgressOverlay.setVisibility(View.GONE);
            // An empty page brings the overlay back with the in-development message, over the
            // items already added.
            if (this.fragment.items.size() == 0) {
                this.fragment.mProgressOverlay.setVisibility(View.VISIBLE);
                this.fragment.mProgressTextView.setText("Esta categoría se encuentra en desarrollo. Vuelva pronto!");
            }
        } else {
            this.fragment.adapter.setLoading(false);
            this.fragment.mProgressTextView.setText("Hubo un error al obtener contenido.");
            AppUtils.dialogError(this.fragment.getActivity(), true);
        }
    }

    @Override
    public void onFailure(Call<PagedResults> call, Throwable th) {
        Log.e("ContentValues", th.toString());
        this.fragment.adapter.setLoading(false);
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        this.fragment.mProgressTextView.setText("Hubo un error al obtener contenido.");
        AppUtils.dialogError(this.fragment.getActivity(), true);
    }

}
