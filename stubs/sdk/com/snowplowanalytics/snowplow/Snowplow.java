// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;

/**
 * The tracker is built from the namespace alone: this stub ignores the context, network and
 * configurations, which Snowplow uses to set up its tracker.
 */
public final class Snowplow {

    private static TrackerController defaultTracker;

    private Snowplow() {
    }

    public static TrackerController createTracker(Context context, String namespace, NetworkConfiguration network,
                                                  Configuration... configurations) {
        TrackerController tracker = new TrackerController(namespace);
        synchronized (Snowplow.class) {
            if (defaultTracker == null) {
                defaultTracker = tracker;
            }
        }
        return tracker;
    }

    public static synchronized boolean setTrackerAsDefault(TrackerController tracker) {
        defaultTracker = tracker;
        return true;
    }

    public static synchronized TrackerController getDefaultTracker() {
        return defaultTracker;
    }
}
