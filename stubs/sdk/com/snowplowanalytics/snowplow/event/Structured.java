// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.event;

public class Structured extends AbstractEvent {

    private final String category;
    private final String action;
    private String label;
    private String property;

    public Structured(String category, String action) {
        this.category = category;
        this.action = action;
    }

    public Structured label(String label) {
        this.label = label;
        return this;
    }

    public Structured property(String property) {
        this.property = property;
        return this;
    }
}
