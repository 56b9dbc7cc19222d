// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.payload;

import java.util.HashMap;
import java.util.Map;

/** A key-value payload; null values are left out, as in the tracker. */
public class TrackerPayload {

    private final HashMap<String, Object> map = new HashMap<>();

    public void add(String key, Object value) {
        if (value == null) {
            return;
        }
        map.put(key, value);
    }

    public Map<String, Object> getMap() {
        return map;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
