/*
 * Reports the app's version name and code by looking up its own package through the package
 * manager. Build-type questions are answered from fixed constants: release and production are
 * true, debug and beta are false.
 */
package app.util2;

import android.content.pm.PackageManager;

import com.teldevo.MainApplication;

import java.util.Locale;

/**
 * Information about the current build version and build type.
 */
public abstract class BuildInfo {

    /**
     * With isRelease fixed to true, this always yields "release".
     */
    public static String getBuildType() {
        return isRelease() ? "release" : "debug";
    }

    public static int getVersionCode() {
        try {
            return MainApplication.requireInstance().getPackageManager().getPackageInfo(MainApplication.requireInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException exception) {
            // Returned when the package manager cannot find the app's own package.
            return -1;
        }
    }

    public static String getVersionInfo() {
        String buildType = isRelease() ? "" : "release";
        return String.format(Locale.getDefault(), "%s (%d) %s", getVersionName(), getVersionCode(), buildType);
    }

    public static String getVersionName() {
        try {
            return MainApplication.requireInstance().getPackageManager().getPackageInfo(MainApplication.requireInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            // Falls back to "unknown" under the same lookup failure.
            return "unknown";
        }
    }

    public static boolean isBeta() { return false; }

    public static boolean isDebug() {
      return false;
    }

    public static boolean isProduction() {
        return true;
    }

    public static boolean isRelease() {
        return true;
    }
}
