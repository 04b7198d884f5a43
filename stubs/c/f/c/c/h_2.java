// Stands in for the Firebase realtime database: one in-memory JSON tree per application, with value listeners.
package c.f.c.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class h_2 {
    static final Gson GSON = new Gson();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static h_2 instance;
    private final Context context;
    private final List<Object[]> watches = new CopyOnWriteArrayList<>();
    private JsonObject root = new JsonObject();

    private h_2(Context context) {
        this.context = context;
    }

    public static synchronized h_2 a() {
        Context context = c.f.c.d_2.context();
        if (instance == null || instance.context != context) {
            instance = new h_2(context);
        }
        return instance;
    }

    public void a(boolean persistenceEnabled) {
    }

    public f_2 b() {
        return new f_2(this, "");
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
            if (within(path, watched) || within(watched, path)) {
                deliver(watched, (t) watch[1]);
            }
        }
    }

    void watch(String path, t listener) {
        watches.add(new Object[]{path, listener});
        deliver(path, listener);
    }

    private void deliver(String path, t listener) {
        MAIN.post(() -> listener.a(new a_2(get(path))));
    }

    private static boolean within(String path, String parent) {
        return parent.isEmpty() || path.equals(parent) || path.startsWith(parent + "/");
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
