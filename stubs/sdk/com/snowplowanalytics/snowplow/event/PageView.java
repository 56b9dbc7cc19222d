// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.event;

public class PageView extends AbstractEvent {

    private final String pageUrl;
    private String pageTitle;
    private String referrer;

    public PageView(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public PageView pageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        return this;
    }

    public PageView referrer(String referrer) {
        this.referrer = referrer;
        return this;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
