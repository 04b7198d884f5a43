package com.bralevex.playgo.fragment;

import android.util.Log;
import android.view.View;

import com.bralevex.playgo.model.PagedResults;
import com.bralevex.playgo.utils.AppUtils;

/**
 * Handles further pages. Items are appended with addItems, and the adapter's loading flag is
 * cleared afterwards, also when the page fails.
 */
class PageResultCallback implements g.d_2<PagedResults> {

    PageResultCallback(ListScrollFragment listScrollFragment) {
        this.fragment = listScrollFragment;
    }

    final ListScrollFragment fragment;

    @Override
    public void a(g.b_2<PagedResults> call, g.u<PagedResults> response) {
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        if (response.b()) {
            this.fragment.items.clear();
            // More data is marked unavailable before the new items are added.
            this.fragment.adapter.setMoreDataAvailable(false);
            this.fragment.items = response.a().getResults();
            this.fragment.currentPage = response.a().getPage();
            this.fragment.lastPage = response.a().getTotalPages();
            this.fragment.adapter.addItems(this.fragment.items);
            this.fragment.adapter.setLoading(false);
            this.fragment.mProgressOverlay.setVisibility(View.GONE);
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
    public void a(g.b_2<PagedResults> call, Throwable th) {
        Log.e("ContentValues", th.toString());
        this.fragment.adapter.setLoading(false);
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        this.fragment.mProgressTextView.setText("Hubo un error al obtener contenido.");
        AppUtils.dialogError(this.fragment.getActivity(), true);
    }

}
