// Stands in for Retrofit's GsonConverterFactory: Gson reading the JSON keys from @SerializedName.
package retrofit2.converter.gson;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public class GsonConverterFactory {
    private final Gson gson = new Gson();

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    public <T> T fromJson(Reader json, Type type) {
        return gson.fromJson(json, type);
    }
}
