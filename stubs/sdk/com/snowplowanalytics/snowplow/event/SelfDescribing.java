// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

public class SelfDescribing extends AbstractEvent {

    private final SelfDescribingJson eventData;

    public SelfDescribing(SelfDescribingJson eventData) {
        this.eventData = eventData;
    }

    public SelfDescribingJson getEventData() {
        return eventData;
    }
}
