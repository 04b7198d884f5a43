// Stands in for FirebaseApp: the application whose context the Firebase stand-ins keep their state under.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static FirebaseApp app;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        app = new FirebaseApp(context.getApplicationContext());
        return app;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        List<FirebaseApp> apps = new ArrayList<>();
        if (app != null && app.context == context.getApplicationContext()) {
            apps.add(app);
        }
        return apps;
    }

    // The running application; it may read the stand-ins (e.g. remote config) before calling initializeApp().
    public static synchronized Context context() {
        try {
            Object running = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (running != null) {
                return (Context) running;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return app == null ? null : app.context;
    }
}
