package app.util2;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Copies string entries between SharedPreferences and a plain map.
 */
public abstract class PreferencesUtils {

    public static Map getAllStrings(SharedPreferences prefs) {
        Map map = new HashMap();
        Map<String, ?> entries = prefs.getAll();
        for (String key : entries.keySet()) {
            Object v = entries.get(key);
            // Values of other types, such as ints, booleans or string sets, are left out of the
            // result.
            if (v instanceof String) {
                map.put(key, (String)v);
            }
        }

        return map;
    }

    public static void putAllStrings(SharedPreferences prefs, Map data) {
        SharedPreferences.Editor edit = prefs.edit();
        for (String key : (Set<String>)data.keySet()) {
            // Keys and values must be strings or the casts throw; a null value removes the key, as
            // putString does for null.
            edit.putString(key, (String)data.get(key));
        }

        // All entries are applied together in one asynchronous write.
        edit.apply();
    }
}
