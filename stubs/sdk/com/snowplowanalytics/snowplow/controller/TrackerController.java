// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.controller;

import java.util.UUID;

import com.snowplowanalytics.snowplow.event.Event;

/**
 * A tracker. There is no collector behind this stand-in: a tracked event gets its id and goes no
 * further.
 */
public class TrackerController {

    private final String namespace;
    private final SubjectController subject = new SubjectController();
    private final SessionController session = new SessionController();

    public TrackerController(String namespace) {
        this.namespace = namespace;
    }

    public UUID track(Event event) {
        return UUID.randomUUID();
    }

    public boolean isTracking() {
        return true;
    }

    public SubjectController getSubject() {
        return subject;
    }

    public SessionController getSession() {
        return session;
    }
}
