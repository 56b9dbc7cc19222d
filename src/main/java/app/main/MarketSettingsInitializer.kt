/*
 * Applies test override settings from the remote config to the environment, but only in
 * non-release builds. A sync first suspends until the environment's load state reaches LOADED,
 * then reads four override flags, drops the blank ones and applies each of the rest: market picks
 * a country from the loaded list, language and currency parse comma-separated pairs, and the theme
 * flag reapplies night mode. The callback receives true only when market, language or currency
 * actually changed; release builds report false at once without launching.
 */
package app.main

import androidx.lifecycle.LifecycleCoroutineScope
import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.di.SingleSource2
import app.format.EnvironmentSettings
import app.format.EnvironmentSettings.SettingsLoadState
import app.format.SettingsFlags
import app.theme.AppThemeInteractor
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

class MarketSettingsInitializer(
    private val appBuildInfo: SettingsFlags,
    private val remoteConfig: DataLoader,
    private val environmentSettings: EnvironmentSettings,
    private val settingsData: SingleSource2,
    private val appThemeInteractor: AppThemeInteractor,
) {
    /**
     * Converts the Rx load-state stream to a flow and suspends until the first LOADED value;
     * earlier states are skipped.
     */
    private suspend fun awaitLoadedEnvironment() {
        environmentSettings
            .observeLoadState()
            .asFlow()
            .filter { it == SettingsLoadState.LOADED }
            .first()
    }

    /**
     * Every loaded value is cast to String, so a non-String result throws ClassCastException;
     * blank values are removed so an empty override leaves that setting untouched.
     */
    private fun collectNonBlankSettings(): Map<FeatureFlag, String> =
        mapOf(
            FeatureFlag.AppiumOverrideMarket to remoteConfig.load(FeatureFlag.AppiumOverrideMarket) as String,
            FeatureFlag.AppiumOverrideLanguage to remoteConfig.load(FeatureFlag.AppiumOverrideLanguage) as String,
            FeatureFlag.AppiumOverrideCurrency to remoteConfig.load(FeatureFlag.AppiumOverrideCurrency) as String,
            FeatureFlag.AppThemeDefault to remoteConfig.load(FeatureFlag.AppThemeDefault) as String,
        )
            .filterValues { it.isNotBlank() }

    fun syncMarketSettings(
        lifecycleScope: LifecycleCoroutineScope,
        onResult: (synced: Boolean) -> Unit,
    ) {
        if (appBuildInfo.isRelease()) {
            onResult(false)
            return
        }
        lifecycleScope.launch {
            awaitLoadedEnvironment()
            var hasSettingsChanged = false
            // Entries are applied in insertion order: market, then language, then currency, then
            // theme.
            collectNonBlankSettings()
                .forEach { (setting, value) ->
                    when (setting) {
                        is FeatureFlag.AppiumOverrideMarket -> {
                            val settings = settingsData.loadCountries().await()
                            // An unknown market throws with the list of available markets, ending
                            // the launch so onResult is never called.
                            val country = settings.find { it.market == value }
                                ?: throw IllegalArgumentException(
                                    """
                                Country with market $value not found. 
                                Available markets: ${settings.joinToString { it.market }}
                            """.trimIndent()
                                )
                            // Compared by locale, so picking a country with the current locale
                            // changes nothing and leaves the flag false.
                            if (country.locale != environmentSettings.countryLocale) {
                                environmentSettings.setCountry(country).await()
                                hasSettingsChanged = true
                            }
                        }

                        is FeatureFlag.AppiumOverrideLanguage -> {
                            // Example: the value "de,en" gives region de and language en; a value
                            // with no comma throws IndexOutOfBoundsException.
                            val (region, language) = value.split(',').let { it[0] to it[1] }
                            // no need to set language if the same language is set already
                            if (environmentSettings.language != language) {
                                environmentSettings.updateLanguage(language, region)
                                hasSettingsChanged = true
                            }
                        }

                        is FeatureFlag.AppiumOverrideCurrency -> {
                            // Here the first part is the language and the second the currency, so
                            // "en,EUR" gives language en and currency EUR.
                            val (language, currency) = value.split(',').let { it[0] to it[1] }
                            // no need to set currency if the same currency is set already
                            if (environmentSettings.currency != currency) {
                                environmentSettings.updateCurrency(currency, language)
                                hasSettingsChanged = true
                            }
                        }

                        is FeatureFlag.AppThemeDefault -> appThemeInteractor.applyNightMode()

                        else -> throw IllegalStateException()
                    }
                }
            // Reached only if every entry was applied without throwing.
            onResult(hasSettingsChanged)
        }
    }
}
