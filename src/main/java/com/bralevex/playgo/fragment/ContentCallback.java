/*
 * Retrofit callback for the first page of a listing. On success it replaces the fragment's items,
 * records the page counters and hands the list to the adapter with setItems. On an HTTP error or a
 * failed call it sets an error text and opens the error dialog.
 */
package com.bralevex.playgo.fragment;

import android.util.Log;
import android.view.View;

import com.bralevex.playgo.model.PagedResults;
import com.bralevex.playgo.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContentCallback implements Callback<PagedResults> {

    ContentCallback(ListScrollFragment listScrollFragment) {
        this.fragment = listScrollFragment;
    }

    final ListScrollFragment fragment;

    @Override
    public void onResponse(Call<PagedResults> call, Response<PagedResults> response) {
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        if (response.isSuccessful()) {
            // Empties the old list before the field is pointed at the new results.
            this.fragment.items.clear();
            this.fragment.items = response.body().getResults();
            // These counters drive paging: page 1 of 5 gives currentPage 1 and lastPage 5, so the
            // next page requested is 2.
            this.fragment.currentPage = response.body().getPage();
            this.fragment.lastPage = response.body().getTotalPages();
            this.fragment.adapter.setItems(this.fragment.items);
            this.fragment.mProgressOverlay.setVisibility(View.GONE);
            // An empty result keeps the overlay visible with a notice instead of showing an empty
            // grid.
            if (this.fragment.items.size() == 0) {
                this.fragment.mProgressOverlay.setVisibility(View.VISIBLE);
                this.fragment.mProgressTextView.setText("Esta categoría se encuentra en desarrollo. Vuelva pronto!");
            }
        } else {
            this.fragment.mProgressTextView.setText("Hubo un error al obtener contenido.");
            AppUtils.dialogError(this.fragment.getActivity(), true);
        }
    }

    @Override
    public void onFailure(Call<PagedResults> call, Throwable th) {
        Log.e("ContentValues", th.toString());
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        this.fragment.mProgressTextView.setText("Hubo un error al obtener contenido.");
        AppUtils.dialogError(this.fragment.getActivity(), true);
    }

}
