// Stands in for a Firebase storage reference: a path whose download URL is on the file store (playgo.files.url).
package c.f.c.i;

import android.net.Uri;

import c.f.b.a.g.h;

public class d_2 {
    private final String path;

    d_2(String path) {
        this.path = path;
    }

    public d_2 a(String child) {
        return new d_2(path.isEmpty() ? child : path + "/" + child);
    }

    public h<Uri> b() {
        String base = System.getProperty("playgo.files.url");
        if (base == null) {
            return h.failed(new IllegalStateException("playgo.files.url is not set"));
        }
        return h.done(Uri.parse(base + Uri.encode(path, "/")));
    }
}
