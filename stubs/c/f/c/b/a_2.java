// Stands in for the Firebase app invite: present when the link carries an invite code (query parameter "code").
package c.f.c.b;

import android.net.Uri;

import c.f.c.d.b_2;

public class a_2 {
    private final String id;

    private a_2(String id) {
        this.id = id;
    }

    public static a_2 a(b_2 data) {
        Uri link = data == null ? null : data.a();
        String code = link != null && link.isHierarchical() ? link.getQueryParameter("code") : null;
        return code == null ? null : new a_2(code);
    }

    public String a() {
        return id;
    }
}
