// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.event;

import java.util.ArrayList;
import java.util.List;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

public abstract class AbstractEvent implements Event {

    private final List<SelfDescribingJson> entities = new ArrayList<>();

    /** Adds the context entities sent with the event. */
    public AbstractEvent entities(List<SelfDescribingJson> entities) {
        this.entities.addAll(entities);
        return this;
    }

    @Override
    public List<SelfDescribingJson> getEntities() {
        return entities;
    }
}
