/*
 * Reads locally stored override values for a flag, asking RemoteConfigStorage for the type each
 * getter needs and casting the stored object back to it.
 */
package app.config

import app.debugutil.SettingsProvider
import app.di.SettingsReader

class LocalConfigProvider(
    private val storage: RemoteConfigStorage,
) : SettingsReader {
    /**
     * Returns null when nothing is stored under the flag's transformed key, which lets ConfigChain
     * move on to the next reader.
     */
    override fun readBoolean(remoteConfigId: SettingsProvider): Boolean? =
        storage.getConfigValue(remoteConfigId, Boolean::class) as Boolean?

    override fun readMap(remoteConfigId: SettingsProvider): Map<*, *>? =
        storage.getConfigValue(remoteConfigId, Map::class) as Map<*, *>?

    override fun readInteger(remoteConfigId: SettingsProvider): Int? =
        storage.getConfigValue(remoteConfigId, Int::class) as Int?

    override fun readString(remoteConfigId: SettingsProvider): String? =
        storage.getConfigValue(remoteConfigId, String::class) as String?
}
