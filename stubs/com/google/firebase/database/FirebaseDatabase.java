// Stands in for the Firebase realtime database: one in-memory JSON tree per application, with value listeners.
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static FirebaseDatabase instance;
    private final Context context;
    private final List<Object[]> watches = new CopyOnWriteArrayList<>();
    private JsonObject root = new JsonObject();

    private FirebaseDatabase(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseDatabase getInstance() {
        Context context = FirebaseApp.context();
        // A new application context starts an empty tree with no listeners; in Firebase, data
        // outlives the instance.
        if (instance == null || instance.context != context) {
            instance = new FirebaseDatabase(context);
        }
        return instance;
    }

    /**
     * Ignored: data lives only in memory, unlike Firebase, where persistence keeps it on disk.
     */
    public void setPersistenceEnabled(boolean persistenceEnabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized JsonElement get(String path) {
        JsonElement node = root;
        for (String key : keys(path)) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) {
                return null;
            }
        }
        return node.deepCopy();
    }

    void set(String path, JsonElement value) {
        synchronized (this) {
            String[] keys = keys(path);
            boolean remove = value == null || value.isJsonNull();
            if (keys.length == 0) {
                root = !remove && value.isJsonObject() ? value.deepCopy().getAsJsonObject() : new JsonObject();
            } else {
                JsonObject node = root;
                for (int i = 0; i < keys.length - 1; i++) {
                    JsonElement child = node.get(keys[i]);
                    if (child == null || !child.isJsonObject()) {
                        child = new JsonObject();
                        node.add(keys[i], child);
                    }
                    node = child.getAsJsonObject();
                }
                if (remove) {
                    node.remove(keys[keys.length - 1]);
                } else {
                    node.add(keys[keys.length - 1], value.deepCopy());
                }
            }
        }
        for (Object[] watch : watches) {
            String watched = (String) watch[0];
            // Every listener on an overlapping path is called again even if its value is
            // unchanged, unlike Firebase, which reports only changes.
            if (within(path, watched) || within(watched, path)) {
                deliver(watched, (ValueEventListener) watch[1]);
            }
        }
    }

    void watch(String path, ValueEventListener listener) {
        watches.add(new Object[]{path, listener});
        deliver(path, listener);
    }

    private void deliver(String path, ValueEventListener listener) {
        MAIN.post(() -> listener.onDataChange(new DataSnapshot(get(path))));
    }

    private static boolean within(String path, String parent) {
        return parent.isEmpty() || path.equals(parent) || path.startsWith(parent + "/");
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
