// Stands in for Volley's toolbox.JsonObjectRequest.
package c.a.a.a;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import c.a.a.q;
import c.a.a.s;
import c.a.a.x;

public class l extends q<JSONObject> {
    public l(int method, String url, JSONObject body, s.b_2<JSONObject> listener, s.a_2 errorListener) {
        request = new JsonObjectRequest(method, url, body, listener::a, error -> errorListener.a(new x(error)));
    }
}
