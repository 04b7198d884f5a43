// Stands in for Glide's RequestManager.
package c.c.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

public class n {
    private final RequestManager manager;

    n(RequestManager manager) {
        this.manager = manager;
    }

    public k<Bitmap> a() {
        return new k<>(manager.asBitmap());
    }

    public k<Drawable> a(String url) {
        return new k<>(manager.load(url));
    }
}
