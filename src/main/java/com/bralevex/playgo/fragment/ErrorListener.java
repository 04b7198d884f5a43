/*
 * Handles a failed download-URL lookup for a category file by calling setEmptyState(false), which
 * hides the empty view and shows the list.
 */
package com.bralevex.playgo.fragment;

import com.google.android.gms.tasks.OnFailureListener;

class ErrorListener implements OnFailureListener {
    ErrorListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    final CategoryFragment fragment;

    @Override
    public void onFailure(Exception exception) {
        this.fragment.setEmptyState(false);
    }
}
