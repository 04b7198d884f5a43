// Stands in for the Play services connection result.
package c.f.b.a.b;

public class b_2 {
}
