// Stands in for a Firebase database snapshot: the value at a path, read as a class.
package c.f.c.c;

import com.google.gson.JsonElement;

public class a_2 {
    private final JsonElement value;

    a_2(JsonElement value) {
        this.value = value;
    }

    public <T> T a(Class<T> type) {
        return value == null ? null : h_2.GSON.fromJson(value, type);
    }
}
