/*
 * Drives the language picker: languages from the settings repository become selectable items, and
 * picking a new one stores it, reports it to analytics and posts events that announce the change
 * and close the screen.
 */
package com.teldevo.ui.screens.profile.settings

import android.content.Context
import com.teldevo.shared.common.tracking.TrackingScreen
import data.SettingsRepository
import environment.EnvironmentSettings
import environment.Language
import io.reactivex.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.CloseEvent
import settings.ListViewModel
import settings.SelectableItem
import settings.SettingsUpdatedEvent
import tracking.TrackingScreenAnnotation
import tracking.ViewModelDependencies

@TrackingScreenAnnotation(TrackingScreen.LANGUAGE_SELECTION)
class LanguageListViewModel(
    private val settingsData: SettingsRepository,
    private val environmentSettings: EnvironmentSettings,
    private val scope: CoroutineScope,
    context: Context,
    tracker: ViewModelDependencies
) : ListViewModel(context, tracker) {

    /**
     * Everything runs in the injected scope. Tapping the current language returns early without
     * closing the screen, and setLanguage is called before either event is posted.
     */
    override fun onItemSelected(item: SelectableItem) {
        scope.launch {
            if (item.selected.get()) return@launch
            environmentSettings.setLanguage(item.id, item.label)
            dependencies.analytics.event("settings_change", "change_language", item.id).send()
            post(SettingsUpdatedEvent())
            post(CloseEvent())
        }
    }

    override fun fetchItems() = settingsData.languages()

    override fun createMapper() = Function(::mapLanguage)

    /**
     * An item is marked selected when its code equals environmentSettings.language, so only the
     * current language is checked.
     */
    private fun mapLanguage(language: Language) =
        SelectableItem(language.code, language.label, language.code == environmentSettings.language)
}
