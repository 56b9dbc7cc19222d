// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.tracker;

public enum LogLevel {
    OFF, ERROR, DEBUG, VERBOSE
}
