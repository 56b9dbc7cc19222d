/*
 * Settings list route whose view model class is AppearanceSettingsViewModel.
 */
package profile.appearance

import app.settings.components.SettingsListRoute
import kotlin.reflect.KClass

class AppearanceSettingsViewModelKey : SettingsListRoute() {
    override val viewModelClass: KClass<*> = AppearanceSettingsViewModel::class
}
