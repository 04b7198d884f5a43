/*
 * Click handler that asks the activity to compose its report email, passing the activity itself as
 * the context.
 */
package com.bralevex.playgo.loader;

import android.view.View;

class ReportClickListener implements View.OnClickListener {
    final LoaderActivity activity;

    ReportClickListener(LoaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.sendReportEmail(this.activity);
    }
}
