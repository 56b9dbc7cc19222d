/*
 * Settings list screen for choosing the app theme. Rows come from AppearanceItemsFormatter on each
 * fetch. A click tracks the choice, stores and applies the theme, then navigates back.
 */
package profile.appearance

import androidx.lifecycle.SavedStateHandle
import app.errors2.HtgErrorSubCategory
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import app.settings.components.SettingsListItem
import app.theme.AppTheme
import app.theme.AppThemeInteractor
import com.teldevo.feature.profile.ProfileErrorCategory
import com.teldevo.feature.profile.settings.common.SettingsListBaseViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.CoroutineScope
import navigation.routes.BackRoute

class AppearanceSettingsViewModel(
    private val appThemeInteractor: AppThemeInteractor,
    private val appearanceItemsFormatter: AppearanceItemsFormatter,
    savedStateHandle: SavedStateHandle
) : SettingsListBaseViewModel(SettingsListBaseViewModel.SettingsListScreen.APPEARANCE, savedStateHandle) {

    private val screenTracking = TrackingScreen.SETTINGS_APPEARANCE.remember()

    override val logger: HtgErrorSubCategory = ProfileErrorCategory.appearance

    override val trackingState: ScreenTracking
        get() = screenTracking

    override fun onItemClicked(item: SettingsListItem) {
        // Row ids are AppTheme names, so valueOf restores the theme; an id outside the enum would
        // throw.
        val theme = AppTheme.valueOf(item.id)
        // The event label is the lowercase theme name, and it is sent before the theme changes.
        tracker.beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel(
                "settings_change",
                "change_appearance",
                theme.name.lowercase()
            )
            .send()
        appThemeInteractor.setTheme(theme)
        appThemeInteractor.applyNightMode()
        emitRoute(BackRoute())
    }

    /**
     * Items are rebuilt from the formatter on each fetch, so the enabled row reflects the theme
     * stored at that moment.
     */
    override suspend fun fetchItems(scope: CoroutineScope): List<SettingsListItem> {
        return appearanceItemsFormatter.buildItems()
    }
}
