// Stands in for Glide's RequestBuilder.
package c.c.a;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class k<T> {
    private RequestBuilder<T> builder;

    k(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public k<T> a(Uri uri) {
        builder = builder.load(uri);
        return this;
    }

    public k<T> a(Transformation<Bitmap> transformation) {
        builder = builder.transform(transformation);
        return this;
    }

    public k<T> b(c.c.a.f.g_2<T> listener) {
        builder = builder.listener(new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                return listener.a(new com.bumptech.glide.load.b.B(e), model, new c.c.a.f.a.h<>(), isFirstResource);
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                return listener.a(resource, model, new c.c.a.f.a.h<>(), com.bumptech.glide.load.a_2.valueOf(dataSource.name()), isFirstResource);
            }
        });
        return this;
    }

    public void a(ImageView view) {
        builder.into(view);
    }

    public void P() {
        builder.submit();
    }
}
