// Stands in for the Firebase database value listener.
package c.f.c.c;

public interface t {
    void a(a_2 snapshot);

    void a(b_2 error);
}
