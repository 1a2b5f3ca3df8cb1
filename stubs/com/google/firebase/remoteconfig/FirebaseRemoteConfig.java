// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): the members
// that the app calls. fetchAndActivate() fetches the values over HTTP from the backend stand-in,
// GET {backend.url}/remote-config (the system property backend.url, http://localhost:8080 when
// unset), at most once per minimum fetch interval, and activates them; the getters answer from the
// active values, else from the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private volatile Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long fetchedAt;
    private long minimumFetchIntervalInSeconds = new FirebaseRemoteConfigSettings.Builder().getMinimumFetchIntervalInSeconds();

    FirebaseRemoteConfig() {
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
            return null;
        });
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        return Tasks.call(executor, () -> {
            // Values merge into the earlier defaults, so keys from a previous call stay; Firebase
            // replaces all defaults with the new map.
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            return null;
        });
    }

    /** Fetches (unless the last fetch is younger than the interval) and activates; true when the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            long now = System.currentTimeMillis();
            if (fetched == null || now - fetchedAt >= minimumFetchIntervalInSeconds * 1000) {
                fetched = fetch();
                fetchedAt = now;
            }
            if (fetched.equals(active)) return false;
            active = fetched;
            return true;
        });
    }

    private static Map<String, String> fetch() throws Exception {
        String url = System.getProperty("backend.url", "http://localhost:8080") + "/remote-config";
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("Remote Config fetch failed: HTTP " + response.code());
            JSONObject json = new JSONObject(response.body().string());
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        }
    }

    private String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            // An active value that does not parse gives 0 here; Firebase would then try the
            // default.
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, counts as true here; Firebase also takes 1, t, yes, y and on,
        // and tries the default for other text.
        return Boolean.parseBoolean(getString(key).trim());
    }
}
