/*
 * Looks up the remote settings collection of the current environment and returns null when any
 * link in that path is missing.
 */
package app.config

import app.di.EnvironmentProvider
import app.settings.RemoteSettingCollection

class RemoteSettingsProvider(
    private val environmentProvider: EnvironmentProvider,
) {
    fun getSettingsConfig(): RemoteSettingCollection? =
        environmentProvider.environment?.state?.settings?.remoteSettings
}
