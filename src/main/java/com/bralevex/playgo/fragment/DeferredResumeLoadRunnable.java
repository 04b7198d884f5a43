/*
 * Posted by setUserVisibleHint when a resumed category page becomes visible; it loads that page's
 * category file 500 ms later.
 */
package com.bralevex.playgo.fragment;

class DeferredResumeLoadRunnable implements Runnable {

    DeferredResumeLoadRunnable(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    final CategoryFragment fragment;

    public void run() {
        this.fragment.loadCategoryFile(this.fragment.category);
    }

}
