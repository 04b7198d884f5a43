/*
 * Watches each layout pass of the search screen's root view and compares the visible window height
 * with the last one seen. When the height shrinks it asks the activity to show suggestions, and
 * when it grows it asks the activity to collapse them.
 */
package com.bralevex.playgo.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final View view;
    final SearchActivity activity;
    private int lastHeight;
    private final Rect visibleFrame;

    KeyboardVisibilityListener(SearchActivity activity, View view) {
        this.activity = activity;
        this.view = view;
        visibleFrame = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        this.view.getWindowVisibleDisplayFrame(this.visibleFrame);
        int currentHeight = this.visibleFrame.height();
        // A change of more than 150px in the visible height means the soft keyboard was shown or hidden
        if (this.lastHeight != 0) {
            // Example: last 1800, now 1000. Since 1800 > 1150, suggestions open. A change of only
            // 100 triggers nothing.
            if (this.lastHeight > currentHeight + 150) {
                this.activity.showSuggestions();
            } else if (this.lastHeight + 150 < currentHeight) {
                this.activity.collapseSuggestions();
            }
        }
        this.lastHeight = currentHeight;
    }
}
