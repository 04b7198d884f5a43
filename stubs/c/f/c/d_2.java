// Stands in for FirebaseApp: the application whose context the Firebase stand-ins keep their state under.
package c.f.c;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    private static d_2 app;
    private final Context context;

    private d_2(Context context) {
        this.context = context;
    }

    public static synchronized d_2 b(Context context) {
        app = new d_2(context.getApplicationContext());
        return app;
    }

    public static synchronized List<d_2> a(Context context) {
        List<d_2> apps = new ArrayList<>();
        if (app != null && app.context == context.getApplicationContext()) {
            apps.add(app);
        }
        return apps;
    }

    // The running application; it may read the stand-ins (e.g. remote config) before calling b().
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
