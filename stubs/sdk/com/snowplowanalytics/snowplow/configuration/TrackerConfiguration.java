// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.tracker.LogLevel;

/**
 * Setters return this for chaining and only store their flag; in this stub nothing reads a flag
 * back, only the app id has a getter, whereas Snowplow's tracker applies these settings to what it
 * tracks.
 */
public class TrackerConfiguration implements Configuration {

    private final String appId;
    private boolean base64encoding = true;
    private boolean sessionContext = true;
    private boolean applicationContext = true;
    private boolean platformContext = true;
    private boolean geoLocationContext = false;
    private boolean screenContext = true;
    private boolean screenViewAutotracking = true;
    private boolean lifecycleAutotracking = false;
    private boolean installAutotracking = true;
    private boolean exceptionAutotracking = true;
    private boolean diagnosticAutotracking = false;
    private LogLevel logLevel = LogLevel.OFF;

    public TrackerConfiguration(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public TrackerConfiguration base64encoding(boolean value) { base64encoding = value; return this; }

    public TrackerConfiguration sessionContext(boolean value) { sessionContext = value; return this; }

    public TrackerConfiguration applicationContext(boolean value) { applicationContext = value; return this; }

    public TrackerConfiguration platformContext(boolean value) { platformContext = value; return this; }

    public TrackerConfiguration geoLocationContext(boolean value) { geoLocationContext = value; return this; }

    public TrackerConfiguration screenContext(boolean value) { screenContext = value; return this; }

    public TrackerConfiguration screenViewAutotracking(boolean value) { screenViewAutotracking = value; return this; }

    public TrackerConfiguration lifecycleAutotracking(boolean value) { lifecycleAutotracking = value; return this; }

    public TrackerConfiguration installAutotracking(boolean value) { installAutotracking = value; return this; }

    public TrackerConfiguration exceptionAutotracking(boolean value) { exceptionAutotracking = value; return this; }

    public TrackerConfiguration diagnosticAutotracking(boolean value) { diagnosticAutotracking = value; return this; }

    public TrackerConfiguration logLevel(LogLevel value) { logLevel = value; return this; }
}
