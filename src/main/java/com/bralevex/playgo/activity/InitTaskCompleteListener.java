package com.bralevex.playgo.activity;

class InitTaskCompleteListener implements c.f.b.a.g.c_2<Void> {
    private final InitActivity activity;

    InitTaskCompleteListener(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.f.b.a.g.h<Void> task) {
        // Goes to the splash screen only when task.e() holds; otherwise the listener does nothing.
        if (task.e()) {
            activity.goToSplash();
        }
    }
}
