/*
 * Settings list route that binds the country settings screen to CountrySettingsViewModel.
 */
package profile.settings.country

import app.settings.components.SettingsListRoute

class CountrySettingsViewModelClassHolder : SettingsListRoute() {
    override val viewModelClass = CountrySettingsViewModel::class
}
