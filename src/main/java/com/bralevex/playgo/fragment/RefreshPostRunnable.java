/*
 * Runs on the swipe layout's queue after ConnectionCheckRunnable finds a connection. It turns on
 * the refresh indicator and starts that fragment's first-page load.
 */
package com.bralevex.playgo.fragment;

class RefreshPostRunnable implements Runnable {

    RefreshPostRunnable(ConnectionCheckRunnable connectionCheckRunnable) {
        this.checker = connectionCheckRunnable;
    }

    final ConnectionCheckRunnable checker;

    public void run() {
        this.checker.fragment.swipeRefreshLayout.setRefreshing(true);
        this.checker.fragment.loadFirstPage();
    }

}
