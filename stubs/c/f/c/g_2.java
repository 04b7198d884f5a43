// Stands in for the Firebase network exception.
package c.f.c;

public class g_2 extends Exception {
    public g_2(String message) {
        super(message);
    }
}
