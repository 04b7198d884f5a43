// Stands in for the Play services Task success listener.
package c.f.b.a.g;

public interface e_2<T> {
    void a(T result);
}
