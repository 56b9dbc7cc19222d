/*
 * Decides whether a deep link targets a market other than the app's current one, returning the
 * matching Country or null. Unless the remote flag disables the check, it waits for the
 * environment settings to finish loading, then matches the link's explicit market value, or
 * failing that its host, against the country list from fetchCountries.
 */
package app.deeplink.market

import app.config2.DataLoader
import app.config2.isConfigDisabled
import app.debugutil.FeatureFlag
import app.errors2.HtgErrorUtils
import app.format.Country
import app.format.EnvironmentSettings
import app.di.SingleSource2
import com.teldevo.logging.AppErrorCategory
import com.teldevo.sdk.model.error.ModelError
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import java.net.URI

class DifferentMarketFinder(
    private val environmentSettings: EnvironmentSettings,
    private val settingsData: SingleSource2,
    private val remoteConfig: DataLoader
) {

    /**
     * A getter, so the host is re-parsed from marketUrl on every access and follows any change to
     * it.
     */
    private val environmentHost get() = URI(environmentSettings.marketUrl).host

    suspend fun findDifferentMarket(deepLink: DeepLink): Country? {
        if (remoteConfig.isConfigDisabled(FeatureFlag.DeepLinkMarketSwitch)) return null

        // Wait for the first loaded settings state before resolving the market
        @Suppress("EXPERIMENTAL_API_USAGE")
        environmentSettings.observeLoadState().asFlow()
            .filter { it == EnvironmentSettings.SettingsLoadState.LOADED }
            .take(1)
            .collect { }

        val market = deepLink.deepLinkData?.market
        // With no explicit market, the host decides; a null host or the current host means no
        // switch.
        if (market == null) {
            val host = deepLink.uri.host
            if (host != environmentHost && host != null) {
                val countries = fetchCountries()
                // First country whose domain is a substring of the host wins, so a host containing
                // two listed domains matches whichever comes first.
                return countries.find {
                    host.contains(it.domain)
                }
            }
            return null
        }
        if (market == environmentSettings.marketId) return null
        val countries = fetchCountries()
        // Substring match against each country's market value, in list order.
        return countries.find { market.contains(it.market) }
    }

    private suspend fun fetchCountries(): List<Country> {
        return try {
            settingsData.loadCountries().await()
        } catch (e: ModelError) {
            HtgErrorUtils.logThrowableWithDefaults(e, AppErrorCategory.deeplink)
            emptyList()
        }
    }
}
