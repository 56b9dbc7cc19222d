/*
 * Reports beta, release and debug build flags and a version string.
 */
package app.format;

public interface SettingsFlags {
    boolean isBeta();

    boolean isRelease();

    String getVersionInfo();

    boolean isDebug();
}
