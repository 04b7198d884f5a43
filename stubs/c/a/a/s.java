// Stands in for Volley's Response and its Listener (b_2) and ErrorListener (a_2).
package c.a.a;

import com.android.volley.Response;

public class s<T> {
    public final Response<T> response;

    public s(Response<T> response) {
        this.response = response;
    }

    public interface a_2 {
        void a(x error);
    }

    public interface b_2<T> {
        void a(T response);
    }
}
