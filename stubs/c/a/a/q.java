// Stands in for Volley's Request: holds the com.android.volley request that does the work.
package c.a.a;

public abstract class q<T> {
    protected com.android.volley.Request<T> request;

    public q<?> b(Object tag) {
        request.setTag(tag);
        return this;
    }
}
