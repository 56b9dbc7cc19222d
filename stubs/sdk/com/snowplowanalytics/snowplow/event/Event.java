// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.event;

import java.util.List;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

public interface Event {
    List<SelfDescribingJson> getEntities();
}
