/*
 * Shows the countries from settingsData on the market settings screen and switches the app's
 * country when one is tapped. fetchItems loads the countries, sorts them by label and wraps each
 * one in a CountrySettingsListItem. The current country is marked as enabled. onItemClicked saves
 * the chosen country, sends a tracking event and emits a route that restarts the main screen, with
 * loading shown meanwhile.
 */
package profile.settings.country

import androidx.lifecycle.SavedStateHandle
import app.args.RestartMainRouteFactory
import app.di.SingleSource2
import app.errors2.HtgErrorSubCategory
import app.format.Country
import app.format.EnvironmentSettings
import app.screen.ScreenTracking
import app.settings.components.SettingsListItem
import com.teldevo.feature.profile.ProfileErrorCategory
import com.teldevo.feature.profile.settings.common.SettingsListBaseViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class CountrySettingsViewModel(
    private val settingsData: SingleSource2,
    private val environmentSettings: EnvironmentSettings,
    private val restartMainRouteFactory: RestartMainRouteFactory,
    savedStateHandle: SavedStateHandle,
) : SettingsListBaseViewModel(SettingsListBaseViewModel.SettingsListScreen.MARKET, savedStateHandle) {

    override val trackingState: ScreenTracking = TrackingScreen.COUNTRY_SELECTION.remember()
    override val logger: HtgErrorSubCategory = ProfileErrorCategory.market

    override fun onItemClicked(item: SettingsListItem) {
        // Any other item type throws IllegalArgumentException before loading is turned on.
        if (item !is CountrySettingsListItem) {
            throw IllegalArgumentException("Only CountrySettingsListItem is supported but received $item")
        }
        setLoading(true)
        // Saving the country is awaited before tracking and the restart route run.
        // invokeOnCompletion clears loading whether the job completes, fails or is cancelled.
        launch {
            // Set the new country
            environmentSettings.setCountry(item.country).await()

            // Tracking
            tracker.beginScreen(trackingState.trackingScreen)
                .withCategoryActionLabel(
                    "settings_change",
                    "change_country",
                    item.id
                )
                .send()

            // Restart to main
            emitRoute(restartMainRouteFactory.create(null))
        }.invokeOnCompletion { setLoading(false) }
    }

    override suspend fun fetchItems(scope: CoroutineScope): List<SettingsListItem> {
        return settingsData.loadCountries().await()
            .sortedBy { it.label }
            .map {
                // enabled is true only for the country whose locale equals
                // environmentSettings.countryLocale.
                CountrySettingsListItem(
                    it,
                    it.locale == environmentSettings.countryLocale
                )
            }
    }

    /**
     * Keeps the Country so onItemClicked can read it back. Its locale, label and domain fill the
     * base item's fields.
     */
    class CountrySettingsListItem(
        val country: Country,
        enabled: Boolean
    ) : SettingsListItem(
        country.locale,
        country.label,
        country.domain,
        enabled
    )
}
