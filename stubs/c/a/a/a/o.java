// Stands in for Volley's toolbox.StringRequest; headers o(), params q() and parsing a(m) are the hooks subclasses override.
package c.a.a.a;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

import c.a.a.a_2;
import c.a.a.m;
import c.a.a.q;
import c.a.a.s;
import c.a.a.x;

public class o extends q<String> {
    public o(int method, String url, s.b_2<String> listener, s.a_2 errorListener) {
        request = new Hooked(method, url, listener::a, error -> errorListener.a(new x(error)));
    }

    protected s<String> a(m response) {
        return new s<>(((Hooked) request).parse(response.response));
    }

    protected Map<String, String> q() throws a_2 {
        return null;
    }

    public Map<String, String> o() throws a_2 {
        return Collections.emptyMap();
    }

    private class Hooked extends StringRequest {
        Hooked(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }

        Response<String> parse(NetworkResponse response) {
            return super.parseNetworkResponse(response);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            return o.this.a(new m(response)).response;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            try {
                return o.this.o();
            } catch (a_2 e) {
                throw new AuthFailureError(e.getMessage(), e);
            }
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            try {
                return o.this.q();
            } catch (a_2 e) {
                throw new AuthFailureError(e.getMessage(), e);
            }
        }
    }
}
