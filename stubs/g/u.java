// Stands in for Retrofit's Response: status code and converted body.
package g;

public class u<T> {
    private final int code;
    private final T body;

    u(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public boolean b() {
        return code >= 200 && code < 300;
    }

    public T a() {
        return body;
    }
}
