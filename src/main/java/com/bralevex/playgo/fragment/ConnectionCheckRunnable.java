/*
 * Checks connectivity before a first-page load. When connected, it posts RefreshPostRunnable to
 * the swipe layout, which shows the refresh indicator and loads the first page; otherwise it opens
 * the error dialog with false.
 */
package com.bralevex.playgo.fragment;

import com.bralevex.playgo.utils.AppUtils;
import com.bralevex.playgo.utils.NetworkUtils;

class ConnectionCheckRunnable implements Runnable {

    ConnectionCheckRunnable(ListScrollFragment listScrollFragment) {
        this.fragment = listScrollFragment;
    }

    final ListScrollFragment fragment;

    public void run() {
        if (NetworkUtils.isConnect(this.fragment.getActivity())) {
            this.fragment.swipeRefreshLayout.post(new RefreshPostRunnable(this));
        } else {
            AppUtils.dialogError(this.fragment.getActivity(), false);
        }
    }

}
