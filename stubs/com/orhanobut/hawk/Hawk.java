// Stand-in for the unserved orhanobut Hawk library: typed key-value storage over
// SharedPreferences, with values written as Gson JSON beside their class names.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

public final class Hawk {
    private static final Gson GSON = new Gson();
    private static SharedPreferences prefs;

    private Hawk() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public void build() {
            prefs = context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
        }
    }

    public static <T> boolean put(String key, T value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        String element = "";
        if (value instanceof Collection && !((Collection<?>) value).isEmpty()) {
            element = ((Collection<?>) value).iterator().next().getClass().getName();
        } else if (value instanceof Map && !((Map<?, ?>) value).isEmpty()) {
            Map.Entry<?, ?> e = ((Map<?, ?>) value).entrySet().iterator().next();
            element = e.getKey().getClass().getName() + "," + e.getValue().getClass().getName();
        }
        return prefs.edit().putString(key, value.getClass().getName() + "#" + element + "#" + GSON.toJson(value)).commit();
    }

    public static <T> T get(String key) {
        return get(key, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        // Before build() this stub returns the default, while Hawk throws IllegalStateException
        // when it has not been built.
        String stored = prefs == null ? null : prefs.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        String[] parts = stored.split("#", 3);
        try {
            Type type = Class.forName(parts[0]);
            if (!parts[1].isEmpty()) {
                String[] args = parts[1].split(",");
                Type[] types = new Type[args.length];
                for (int i = 0; i < args.length; i++) {
                    types[i] = Class.forName(args[i]);
                }
                type = TypeToken.getParameterized(type, types).getType();
            }
            T value = GSON.fromJson(parts[2], type);
            return value == null ? defaultValue : value;
        } catch (ClassNotFoundException e) {
            return defaultValue;
        }
    }
}
