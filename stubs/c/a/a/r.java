// Stands in for Volley's RequestQueue.
package c.a.a;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;

public class r {
    private final RequestQueue queue;

    public r(RequestQueue queue) {
        this.queue = queue;
    }

    public Cache a() {
        return queue.getCache();
    }

    public <T> q<T> a(q<T> request) {
        queue.add(request.request);
        return request;
    }
}
