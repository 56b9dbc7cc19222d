/*
 * Resolves a feature flag by asking each reader in list order and falling back to the default
 * resource reader when none of them has a value. The four getters differ only in the value type
 * they read.
 */
package app.config

import app.debugutil.FeatureFlag
import app.di.SettingsReader

class ConfigChain(
    private val defaultConfigProvider: DefaultConfigProvider,
    private val configProviders: List<SettingsReader>,
) {

    /**
     * If the first reader returns null and the second returns true, the result is true and the
     * defaults are never read; the !! throws if the defaults also yield null.
     */
    fun getBoolean(config: FeatureFlag): Boolean = configProviders.firstNotNullOfOrNull {
        it.readBoolean(config)
    } ?: defaultConfigProvider.readBoolean(config)!!

    fun getInt(config: FeatureFlag): Int = configProviders.firstNotNullOfOrNull {
        it.readInteger(config)
    } ?: defaultConfigProvider.readInteger(config)!!

    fun getMap(config: FeatureFlag): Map<*, *> = configProviders
        .firstNotNullOfOrNull { it.readMap(config) } ?: defaultConfigProvider.readMap(config)!!

    fun getString(config: FeatureFlag): String = configProviders.firstNotNullOfOrNull {
        it.readString(config)
    } ?: defaultConfigProvider.readString(config)!!
}
