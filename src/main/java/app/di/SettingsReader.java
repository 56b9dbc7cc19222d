/*
 * Reads one typed value (Boolean, Map, Integer or String) from a given SettingsProvider; the boxed
 * return types let implementations return null.
 */
package app.di;

import app.debugutil.SettingsProvider;

import java.util.Map;

public interface SettingsReader {
    Boolean readBoolean(SettingsProvider settingsProvider);

    Map readMap(SettingsProvider settingsProvider);

    Integer readInteger(SettingsProvider settingsProvider);

    String readString(SettingsProvider settingsProvider);
}
