/*
 * Derives a single String from a given SettingsProvider through its one method.
 */
package app.di;

import app.debugutil.SettingsProvider;

public interface UrlTransformer {
    String transform(SettingsProvider settingsProvider);
}
