package com.bralevex.playgo.activity;

/**
 * One tick of the splash progress loop. Each animateProgress call on a live screen posts the next tick.
 */
class ProgressTickRunnable implements Runnable {

    final SplashActivity activity;

    ProgressTickRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.animateProgress();
    }
}
