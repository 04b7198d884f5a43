/*
 * When the user taps the trailer showcase target, keeps the library's default handling and then
 * records in settings that the trailer is enabled.
 */
package com.bralevex.playgo.activity;

import com.getkeepsafe.taptargetview.TapTargetView;

class TrailerCloseListener extends TapTargetView.Listener {
    private final TrailerShowcaseTask runnable;

    TrailerCloseListener(TrailerShowcaseTask runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onTargetClick(TapTargetView showcaseView) {
        super.onTargetClick(showcaseView);
        runnable.activity.settings.setTrailerEnabled(true);
    }
}
