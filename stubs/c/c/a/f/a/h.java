// Stands in for Glide's request.target.Target.
package c.c.a.f.a;

public class h<R> {
}
