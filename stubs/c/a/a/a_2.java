// Stands in for Volley's AuthFailureError.
package c.a.a;

public class a_2 extends x {
}
