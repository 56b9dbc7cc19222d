/*
 * Routes a deep link either straight on or through a market-change dialog. The finder runs in the
 * activity's lifecycleScope; a found country shows a dialog naming the new and current domains,
 * whose switch action stores the country and then calls switchCallback, while its other action is
 * continueCallback.
 */
package app.deeplink.market

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.deeplink2.MarketChangeDialog
import app.format.Country
import app.format.EnvironmentSettings
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.net.URI

class DifferentMarketHandler(
    private val environmentSettings: EnvironmentSettings,
    private val differentMarketDialogFactory: MarketChangeDialog,
    private val differentMarketFinder: DifferentMarketFinder
) {

    fun handleDeepLink(
        activity: AppCompatActivity,
        deepLink: DeepLink,
        continueCallback: () -> Unit,
        switchCallback: () -> Unit
    ) {
        // Links without a host skip the lookup and continue immediately.
        if (deepLink.uri.host != null) {
            // Tied to the activity lifecycle, so the lookup and any callback are dropped if the
            // activity is destroyed first.
            activity.lifecycleScope.launch {
                val country = differentMarketFinder.findDifferentMarket(deepLink)
                if (country != null) {
                    val newCountryDomain = country.domain
                    val currentCountryDomain = URI.create(environmentSettings.marketUrl).host
                    differentMarketDialogFactory.createDialog(
                        activity,
                        newCountryDomain,
                        currentCountryDomain,
                        { launchMarketDialog(activity, country, switchCallback) },
                        continueCallback
                    ).show()
                } else {
                    continueCallback()
                }
            }
        } else {
            continueCallback()
        }
    }

    private fun launchMarketDialog(
        activity: AppCompatActivity,
        country: Country,
        switchCallback: () -> Unit
    ) {
        activity.lifecycleScope.launch {
            // switchCallback runs only after setCountry completes; if it fails, the switch
            // callback is not reached.
            environmentSettings.setCountry(country).await()
            switchCallback()
        }
    }
}
