// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.event;

import java.util.UUID;

public class ScreenView extends AbstractEvent {

    private final String name;
    private final UUID id;

    /** A null id gets a random one, as in the tracker. */
    public ScreenView(String name, UUID id) {
        this.name = name;
        this.id = id != null ? id : UUID.randomUUID();
    }

    public String getName() {
        return name;
    }

    public UUID getId() {
        return id;
    }
}
