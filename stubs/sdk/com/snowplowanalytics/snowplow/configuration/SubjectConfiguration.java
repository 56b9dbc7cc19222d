// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.configuration;

public class SubjectConfiguration implements Configuration {

    private String useragent;

    public SubjectConfiguration useragent(String useragent) {
        this.useragent = useragent;
        return this;
    }
}
