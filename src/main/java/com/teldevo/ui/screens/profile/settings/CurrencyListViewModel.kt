/*
 * Drives the currency picker: currencies from the settings repository become selectable items, and
 * picking a new one stores it, reports it to analytics and posts events that announce the change
 * and close the screen.
 */
package com.teldevo.ui.screens.profile.settings

import android.content.Context
import com.teldevo.shared.common.tracking.TrackingScreen
import data.SettingsRepository
import environment.Currency
import environment.EnvironmentSettings
import io.reactivex.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.CloseEvent
import settings.ListViewModel
import settings.SelectableItem
import settings.SettingsUpdatedEvent
import tracking.TrackingScreenAnnotation
import tracking.ViewModelDependencies

@TrackingScreenAnnotation(TrackingScreen.CURRENCY_SELECTION)
class CurrencyListViewModel(
    private val settingsData: SettingsRepository,
    private val environmentSettings: EnvironmentSettings,
    private val scope: CoroutineScope,
    context: Context,
    tracker: ViewModelDependencies
) : ListViewModel(context, tracker) {

    /**
     * Everything runs in the injected scope. Tapping the current currency returns early without
     * closing the screen, and setCurrency is called before either event is posted.
     */
    override fun onItemSelected(item: SelectableItem) {
        scope.launch {
            if (item.selected.get()) return@launch
            environmentSettings.setCurrency(item.id, item.label)
            dependencies.analytics.event("settings_change", "change_currency", item.id).send()
            post(SettingsUpdatedEvent())
            post(CloseEvent())
        }
    }

    override fun fetchItems() = settingsData.currencies()

    override fun createMapper() = Function(::mapCurrency)

    /**
     * An item is marked selected when its code equals the stored currencyCode, so with "EUR"
     * stored only the EUR row is checked.
     */
    private fun mapCurrency(currency: Currency) =
        SelectableItem(currency.code, currency.label, currency.code == environmentSettings.currencyCode)
}
