// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.payload;

import java.util.Map;

import org.json.JSONObject;

/** An Iglu schema URI with its data (a TrackerPayload, a map or a JSON object). */
public class SelfDescribingJson {

    private final String schema;
    private final Object data;

    public SelfDescribingJson(String schema, Object data) {
        this.schema = schema;
        this.data = data instanceof TrackerPayload ? ((TrackerPayload) data).getMap() : data;
    }

    public String getSchema() {
        return schema;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        Object json = data instanceof Map ? new JSONObject((Map<?, ?>) data) : data;
        return "{\"schema\":\"" + schema + "\",\"data\":" + json + "}";
    }
}
