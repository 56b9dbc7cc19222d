// Stand-in for AppsFlyer's optional license-verification add-on (package com.appsflyer.lvl), which the AppsFlyer SDK
// (served) calls when it sends an event or builds a link. The add-on asks Play's licensing service, absent here, so a
// check reports a failure to its listener, as the add-on does when that service cannot be reached. Only the members
// the SDK calls.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** Receives the outcome of {@link #checkLicense}. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Play licensing service not available"));
    }
}
