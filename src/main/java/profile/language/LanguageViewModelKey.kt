package profile.language

import app.settings.components.SettingsListRoute

/**
 * Lets the shared settings list route resolve the language screen's view model by class.
 */
class LanguageViewModelKey : SettingsListRoute() {
    override val viewModelClass = LanguageSettingsViewModel::class
}
