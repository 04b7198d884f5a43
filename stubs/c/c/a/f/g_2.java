// Stands in for Glide's request.RequestListener.
package c.c.a.f;

public interface g_2<R> {
    boolean a(R resource, Object model, c.c.a.f.a.h<R> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource);

    boolean a(com.bumptech.glide.load.b.B e, Object model, c.c.a.f.a.h<R> target, boolean isFirstResource);
}
