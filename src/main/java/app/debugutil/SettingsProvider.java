/*
 * Exposes a CountSource, which in turn supplies one resource id.
 */
package app.debugutil;

public interface SettingsProvider {
    CountSource getSettings();
}
