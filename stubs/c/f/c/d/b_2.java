// Stands in for the Firebase dynamic link data.
package c.f.c.d;

import android.net.Uri;

public class b_2 {
    private final Uri link;

    b_2(Uri link) {
        this.link = link;
    }

    public Uri a() {
        return link;
    }
}
