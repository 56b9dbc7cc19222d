/*
 * Runs the currency settings list. Items come from the currencies that settingsData loads, sorted
 * by label, and the current currency is flagged enabled. A click sets loading, stores the new
 * currency, sends a tracking event and emits a restart route. A completion handler then clears
 * loading, whatever the outcome.
 */
package app.profile.currency

import androidx.lifecycle.SavedStateHandle
import app.args.RestartMainRouteFactory
import app.di.SingleSource2
import app.errors2.HtgErrorSubCategory
import app.format.Currency
import app.format.EnvironmentSettings
import app.screen.ScreenTracking
import app.settings.components.SettingsListItem
import app.tracking.TrackingParams
import com.teldevo.feature.profile.ProfileErrorCategory
import com.teldevo.feature.profile.settings.common.SettingsListBaseViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import java.util.Comparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class CurrencySettingsViewModel(
    private val environmentSettings: EnvironmentSettings,
    private val restartMainRouteFactory: RestartMainRouteFactory,
    private val settingsData: SingleSource2,
    savedStateHandle: SavedStateHandle,
) : SettingsListBaseViewModel(SettingsListBaseViewModel.SettingsListScreen.CURRENCY, savedStateHandle) {

    private val tracking = TrackingScreen.CURRENCY_SELECTION.remember()

    private val errorCategory: HtgErrorSubCategory = ProfileErrorCategory.currency

    override val logger: HtgErrorSubCategory
        get() = errorCategory

    override val trackingState: ScreenTracking
        get() = tracking

    override fun onItemClicked(item: SettingsListItem) {
        setLoading(true)
        // The steps run in order in one coroutine; if any step throws, the later ones, including
        // the restart route, are skipped.
        launch {
            environmentSettings.updateCurrency(item.id, item.label)
            tracker.beginScreen(trackingState.trackingScreen)
                .withCategoryActionLabel(
                    "settings_change",
                    "change_currency",
                    item.id
                )
                .send()
            emitRoute(restartMainRouteFactory.create(null))
        }.invokeOnCompletion(::onCurrencyLoadError)
    }

    /**
     * Runs on every completion, whether success, failure or cancellation, with e null on success;
     * the cause is ignored and only loading is reset.
     */
    private fun onCurrencyLoadError(e: Throwable?) {
        setLoading(false)
    }

    /**
     * Only the item whose id equals environmentSettings.currency gets enabled = true.
     */
    override suspend fun fetchItems(scope: CoroutineScope): List<SettingsListItem> {
        // Awaits the Rx source, and its error propagates out of this suspend call.
        return settingsData.loadCurrencies().await()
            .sortedWith(CurrencySettingsViewModel.CurrencyComparator())
            .map { currency ->
                SettingsListItem(
                    currency.currency,
                    currency.label,
                    null,
                    enabled = currency.currency == environmentSettings.currency
                )
            }
    }

    private class CurrencyComparator : Comparator<Currency> {

        override fun compare(currency1: Currency, currency2: Currency): Int {
            // Orders by label alone through compareValues, which puts a null label first; equal
            // labels give 0 and keep their order, since sortedWith is stable.
            return compareValues(currency1.label, currency2.label)
        }
    }
}
