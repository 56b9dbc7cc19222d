/*
 * Route that names SettingsFragment as its fragment class and exposes the injected IntentFactory
 * as its intentFactory.
 */
package settings.route

import app.base2.BaseFragmentRoute
import app.config2.IntentFactory
import com.teldevo.feature.profile.settings.SettingsFragment
import kotlin.reflect.KClass

class SettingsRoute constructor(
    fragmentHolderActivityIntentFactory: IntentFactory
) : BaseFragmentRoute() {

    override val intentFactory: IntentFactory
    override val fragmentClass: KClass<SettingsFragment> = SettingsFragment::class

    /**
     * intentFactory has no initializer, so it is assigned here from the constructor argument.
     */
    init {
        this.intentFactory = fragmentHolderActivityIntentFactory
    }
}
