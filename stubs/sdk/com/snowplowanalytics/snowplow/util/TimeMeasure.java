// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.util;

import java.util.concurrent.TimeUnit;

public class TimeMeasure {

    private final long duration;
    private final TimeUnit unit;

    public TimeMeasure(long duration, TimeUnit unit) {
        this.duration = duration;
        this.unit = unit;
    }
}
