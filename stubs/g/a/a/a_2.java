// Stands in for Retrofit's GsonConverterFactory: Gson reading the JSON keys from @SerializedName.
package g.a.a;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public class a_2 {
    private final Gson gson = new Gson();

    public static a_2 a() {
        return new a_2();
    }

    public <T> T fromJson(Reader json, Type type) {
        return gson.fromJson(json, type);
    }
}
