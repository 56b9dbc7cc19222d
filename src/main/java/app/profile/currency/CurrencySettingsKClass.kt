/*
 * Binds the settings-list route to CurrencySettingsViewModel as its view model class.
 */
package app.profile.currency

import app.settings.components.SettingsListRoute

class CurrencySettingsKClass : SettingsListRoute() {
    override val viewModelClass = CurrencySettingsViewModel::class
}
