package com.bralevex.playgo.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class InitTaskCompleteListener implements OnCompleteListener<Void> {
    private final InitActivity activity;

    InitTaskCompleteListener(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Goes to the splash screen only when task.isSuccessful() holds; otherwise the listener does nothing.
        if (task.isSuccessful()) {
            activity.goToSplash();
        }
    }
}
