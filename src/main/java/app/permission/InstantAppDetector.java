/*
 * Answers whether the running app is an instant app, caching the answer per application context
 * under the class lock. On Android O and later it asks PackageManager; before that it probes for a
 * runtime class.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.PlatformVersion;

public abstract class InstantAppDetector {

    private static Context appContext;
    private static Boolean cachedInstantApp;

    /**
     * Returns true if the current instance of the app is an instant app.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cache is used only when the same application context asked before; a different
        // context discards the cached answer and recomputes it.
        if (appContext != null && cachedInstantApp != null && appContext == applicationContext) {
            return cachedInstantApp;
        }
        cachedInstantApp = null;

        if (PlatformVersion.isAtLeastO()) {
            PackageManager packageManager = applicationContext.getPackageManager();
            cachedInstantApp = packageManager.isInstantApp();
        } else {
            try {
                // Before O, the app counts as instant when this class is present in the caller's
                // class loader.
                context.getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;

            } catch (ClassNotFoundException e) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        appContext = applicationContext;

        return cachedInstantApp;
    }
}
