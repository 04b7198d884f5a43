// Stands in for Glide's request.target.Target: holds the real target.
package c.c.a.f.a;

import com.bumptech.glide.request.target.Target;

public class h<R> {
    public final Target<R> target;

    public h(Target<R> target) {
        this.target = target;
    }
}
