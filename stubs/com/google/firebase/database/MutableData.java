// Stands in for the cloud database's changeable value inside a transaction.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class MutableData {
    private static final Gson GSON = new Gson();
    private JsonElement value;

    public MutableData(JsonElement value) {
        this.value = value;
    }

    public JsonElement value() {
        return value;
    }

    /**
     * Uses Gson field mapping, not Firebase's getter-based class mapping.
     */
    public <T> T getValue(Class<T> type) {
        return value == null ? null : GSON.fromJson(value, type);
    }

    public void setValue(Object value) {
        this.value = GSON.toJsonTree(value);
    }
}
