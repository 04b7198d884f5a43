// Stands in for the Play services Task completion listener.
package c.f.b.a.g;

public interface c_2<T> {
    void a(h<T> task);
}
