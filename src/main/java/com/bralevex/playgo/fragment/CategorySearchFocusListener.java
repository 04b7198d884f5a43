/*
 * Receives focus changes of the category search view and takes no action on them.
 */
package com.bralevex.playgo.fragment;

import android.view.View;

class CategorySearchFocusListener implements View.OnFocusChangeListener {

    CategorySearchFocusListener(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    final CategoryFragment fragment;

    public void onFocusChange(View view, boolean z) {
    }

}
