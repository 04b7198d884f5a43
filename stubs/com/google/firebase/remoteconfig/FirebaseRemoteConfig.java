// Stands in for Firebase remote config: defaults from the app's XML resource, fetched values from remote_config.json on the file store (playgo.files.url).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseNetworkException;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long fetchedAt;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public class Info {
        public FirebaseRemoteConfigSettings getConfigSettings() {
            return settings;
        }
    }

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = com.google.firebase.FirebaseApp.context();
        // A new application context gets a new instance without defaults or fetched values, unlike
        // Firebase's one instance per app.
        if (instance == null || instance.context != context) {
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public Info getInfo() {
        return new Info();
    }

    public void setDefaults(int defaultsResId) {
        Map<String, String> values = new HashMap<>();
        XmlResourceParser xml = context.getResources().getXml(defaultsResId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                    if (tag.equals("entry")) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = xml.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if (xml.getName().equals("entry") && key != null) {
                        values.put(key, value == null ? "" : value);
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Bad remote config defaults", e);
        } finally {
            xml.close();
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(values);
        }
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return getString(key).trim().toLowerCase(Locale.ROOT).matches("1|true|t|yes|y|on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        synchronized (this) {
            // Never throttles repeated fetches, unlike Firebase outside developer mode; only the
            // age of the last successful fetch decides whether to download.
            if (fetchedAt != 0 && System.currentTimeMillis() - fetchedAt < cacheExpirationSeconds * 1000) {
                task.setResult(null);
                return task.getTask();
            }
        }
        // Values come from remote_config.json on the file store, not the Firebase backend; a 404
        // counts as an empty, successful fetch.
        String base = System.getProperty("playgo.files.url");
        if (base == null) {
            task.setException(new IllegalStateException("playgo.files.url is not set"));
            return task.getTask();
        }
        new Thread(() -> {
            Map<String, String> values = new HashMap<>();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(base + "remote_config.json").openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try {
                    int code = connection.getResponseCode();
                    if (code == 200) {
                        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                                JsonElement value = entry.getValue();
                                values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                            }
                        }
                    } else if (code != 404) {
                        throw new IOException("HTTP " + code);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                task.setException(new FirebaseNetworkException(e.getMessage()));
                return;
            } catch (RuntimeException e) {
                task.setException(e);
                return;
            }
            synchronized (FirebaseRemoteConfig.this) {
                fetched = values;
                fetchedAt = System.currentTimeMillis();
            }
            task.setResult(null);
        }).start();
        return task.getTask();
    }
}
