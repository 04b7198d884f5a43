/*
 * Turns on the refresh indicator and loads the first page: the same steps as RefreshPostRunnable,
 * but without a connectivity check.
 */
package com.bralevex.playgo.fragment;

class SwipeRefreshRunnable implements Runnable {

    SwipeRefreshRunnable(ListScrollFragment listScrollFragment) {
        this.fragment = listScrollFragment;
    }

    final ListScrollFragment fragment;

    public void run() {
        this.fragment.swipeRefreshLayout.setRefreshing(true);
        this.fragment.loadFirstPage();
    }

}
