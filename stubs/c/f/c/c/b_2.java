// Stands in for the Firebase database error.
package c.f.c.c;

public class b_2 {
}
