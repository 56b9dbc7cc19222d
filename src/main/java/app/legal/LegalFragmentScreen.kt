/*
 * Route that names LegalFragment as its fragment class and exposes the intent factory passed in at
 * construction through BaseFragmentRoute's overrides.
 */
package app.legal

import app.base2.BaseFragmentRoute
import app.config2.IntentFactory
import com.teldevo.feature.profile.legal.LegalFragment
import kotlin.reflect.KClass

class LegalFragmentScreen(
    fragmentHolderActivityIntentFactory: IntentFactory
) : BaseFragmentRoute() {
    override val intentFactory: IntentFactory = fragmentHolderActivityIntentFactory
    override val fragmentClass: KClass<*> = LegalFragment::class
}
