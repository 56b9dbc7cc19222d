// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.emitter;

/** How many events the emitter sends in one request. */
public enum BufferOption {
    Single(1), SmallGroup(10), DefaultGroup(25), LargeGroup(25);

    private final int code;

    BufferOption(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
