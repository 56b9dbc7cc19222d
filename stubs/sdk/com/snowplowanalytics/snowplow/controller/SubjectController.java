// Stand-in for com.snowplowanalytics:snowplow-android-tracker (v2+ API, not served by any registry): only the members the app calls.
package com.snowplowanalytics.snowplow.controller;

import java.util.Locale;

/** The tracker's subject: the device's language as a language tag ("en-US"), taken when the tracker is made. */
public class SubjectController {

    private final String language = Locale.getDefault().toLanguageTag();

    public String getLanguage() {
        return language;
    }
}
