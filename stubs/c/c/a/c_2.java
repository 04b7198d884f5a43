// Stands in for Glide's Glide: with(...) gives the request manager.
package c.c.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

public class c_2 {
    public static n a(Activity activity) {
        return new n(Glide.with(activity));
    }

    public static n b(Context context) {
        return new n(Glide.with(context));
    }
}
