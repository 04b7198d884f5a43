/*
 * Runs source extraction for contentUrl through the activity's sourceLoader, skipping the attempt
 * while NetworkUtils reports no connection.
 */
package com.bralevex.playgo.loader;

import com.bralevex.playgo.utils.NetworkUtils;

class PollRunnable implements Runnable {
    final LoaderActivity activity;

    PollRunnable(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (NetworkUtils.isConnect(this.activity)) {
            this.activity.sourceLoader.extract(this.activity.contentUrl);
        }
    }
}
