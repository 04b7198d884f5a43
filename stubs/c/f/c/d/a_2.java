// Stands in for Firebase dynamic links: the link is the Uri that started the activity.
package c.f.c.d;

import android.content.Intent;

import c.f.b.a.g.h;

public class a_2 {
    public static a_2 a() {
        return new a_2();
    }

    public h<b_2> a(Intent intent) {
        return h.done(intent == null || intent.getData() == null ? null : new b_2(intent.getData()));
    }
}
