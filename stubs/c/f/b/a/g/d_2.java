// Stands in for the Play services Task failure listener.
package c.f.b.a.g;

public interface d_2 {
    void a(Exception e);
}
