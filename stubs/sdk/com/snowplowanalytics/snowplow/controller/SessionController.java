// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.controller;

/** The tracker's session. This stand-in keeps no sessions across process starts: the first session has index 1. */
public class SessionController {

    private final int sessionIndex = 1;

    public Integer getSessionIndex() {
        return sessionIndex;
    }
}
