/*
 * Posted by onStart when a visible category page starts; it loads that page's category file 500 ms
 * later.
 */
package com.bralevex.playgo.fragment;

class DeferredLoadRunnable implements Runnable {

    DeferredLoadRunnable(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    final CategoryFragment fragment;

    public void run() {
        this.fragment.loadCategoryFile(this.fragment.category);
    }

}
