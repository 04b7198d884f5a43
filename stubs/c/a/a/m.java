// Stands in for Volley's NetworkResponse.
package c.a.a;

import com.android.volley.NetworkResponse;

public class m {
    public final NetworkResponse response;

    public m(NetworkResponse response) {
        this.response = response;
    }
}
