/*
 * Runnable that calls checkConnectionAndStart on the splash activity, so the call can be run later
 * as a task.
 */
package com.bralevex.playgo.activity;

class SplashStartTask implements Runnable {
    private final SplashActivity activity;

    SplashStartTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkConnectionAndStart();
    }
}
