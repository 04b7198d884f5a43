// Stands in for Volley's VolleyError.
package c.a.a;

public class x extends Exception {
    public x() {
    }

    public x(Throwable cause) {
        super(cause);
    }
}
