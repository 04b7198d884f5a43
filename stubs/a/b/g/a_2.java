// Stands in for MultiDex: nothing to install on these API levels.
package a.b.g;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
    }
}
