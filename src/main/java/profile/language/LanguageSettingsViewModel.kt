/*
 * Feeds the shared settings list with the market's languages and handles a pick. The base class
 * calls fetchItems to build the rows and onItemClicked when one is tapped. A pick is launched from
 * the view model and shows loading for its whole run. It stores the language, sends a tracking
 * event and then emits a route that restarts the main screen.
 */
package profile.language

import androidx.lifecycle.SavedStateHandle
import app.args.RestartMainRouteFactory
import app.di.SingleSource2
import app.errors2.HtgErrorSubCategory
import app.format.EnvironmentSettings
import app.screen.ScreenTracking
import app.settings.components.SettingsListItem
import com.teldevo.feature.profile.ProfileErrorCategory
import com.teldevo.feature.profile.settings.common.SettingsListBaseViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Lists the market's languages; picking one stores it (EnvironmentSettings.updateLanguage sets the
 * language) and restarts the main screen, like the country and currency screens.
 */
class LanguageSettingsViewModel(
    private val environmentSettings: EnvironmentSettings,
    private val restartMainRouteFactory: RestartMainRouteFactory,
    private val settingsData: SingleSource2,
    savedStateHandle: SavedStateHandle,
) : SettingsListBaseViewModel(SettingsListBaseViewModel.SettingsListScreen.LANGUAGE, savedStateHandle) {

    override val trackingState: ScreenTracking = TrackingScreen.LANGUAGE_SELECTION.remember()
    override val logger: HtgErrorSubCategory = ProfileErrorCategory.language

    override fun onItemClicked(item: SettingsListItem) {
        setLoading(true)
        // invokeOnCompletion clears loading whether the job ends normally, fails or is cancelled,
        // so loading is never left on after a pick.
        launch {
            // The language is stored before the tracking event and before the restart route is
            // emitted.
            environmentSettings.updateLanguage(item.id, item.label)
            tracker.beginScreen(trackingState.trackingScreen)
                .withCategoryActionLabel("settings_change", "change_language", item.id)
                .send()
            emitRoute(restartMainRouteFactory.create(null))
        }.invokeOnCompletion { setLoading(false) }
    }

    override suspend fun fetchItems(coroutineScope: CoroutineScope): List<SettingsListItem> {
        // Rows are sorted by label and use the locale as their id. The last flag is true only for
        // the row whose locale equals environmentSettings.language.
        return settingsData.loadLanguages().await()
            .sortedBy { it.label }
            .map { SettingsListItem(it.locale, it.label, null, it.locale == environmentSettings.language) }
    }
}
