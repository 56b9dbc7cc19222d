/*
 * Builds ConfigChain instances and decides which readers are asked, and in what order, before the
 * resource defaults.
 */
package app.config

import app.di.SettingsReader
import app.format.SettingsFlags

abstract class RemoteConfigFactory {

    companion object {

        fun createConfigChain(
            localConfigProvider: LocalConfigProvider,
            sdkConfigProvider: RemoteConfigValueProvider,
            defaultConfigProvider: DefaultConfigProvider,
            appBuildInfo: SettingsFlags,
        ): ConfigChain {
            // In debug or beta builds, local overrides are read first and win over remote values;
            // in other builds only remote values are read, then the defaults.
            val sdkConfigProviderOnly =
                appBuildInfo.isDebug() || appBuildInfo.isBeta()

            val configChain = if (sdkConfigProviderOnly) {
                listOf<SettingsReader>(localConfigProvider, sdkConfigProvider)
            } else {
                listOf<SettingsReader>(sdkConfigProvider)
            }

            return ConfigChain(defaultConfigProvider, configChain)
        }

        fun createSdkOnlyChain(
            sdkConfigProvider: RemoteConfigValueProvider,
            defaultConfigProvider: DefaultConfigProvider,
        ): ConfigChain = ConfigChain(defaultConfigProvider, listOf(sdkConfigProvider))
    }
}
