// Stands in for Volley's toolbox.Volley.
package c.a.a.a;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import c.a.a.r;

public class p {
    public static r a(Context context) {
        return new r(Volley.newRequestQueue(context));
    }
}
