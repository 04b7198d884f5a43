/*
 * ButterKnife binding for the splash screen. The constructor finds the progress bar by id and
 * assigns it to the activity's field, throwing if the view is missing or of another type. unbind
 * clears that field and throws IllegalStateException if it is called a second time.
 */
package com.bralevex.playgo.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralevex.playgo.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }

    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.progress_bar = null;
    }
}
