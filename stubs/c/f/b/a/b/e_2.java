// Stands in for Play services availability: the services are always present here.
package c.f.b.a.b;

import android.app.Activity;
import android.content.Context;

import c.f.b.a.g.h;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 a() {
        return INSTANCE;
    }

    public int b(Context context) {
        return 0;
    }

    public h<Void> a(Activity activity) {
        return h.done(null);
    }
}
