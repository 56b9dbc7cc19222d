package app.settings.deleteaccount

import app.base2.BaseFragmentRoute
import app.config2.IntentFactory
import com.teldevo.feature.profile.settings.deleteaccount.confirmation.ConfirmationFragment
import kotlin.reflect.KClass

/**
 * Route from the deletion survey to ConfirmationFragment, launched through the fragment-holder
 * intent factory (like ResultScreenKey for the result screen, without arguments).
 */
class ConfirmationFragmentFactory(
    fragmentHolderActivityIntentFactory: IntentFactory
) : BaseFragmentRoute() {
    override val intentFactory: IntentFactory = fragmentHolderActivityIntentFactory
    override val fragmentClass: KClass<*> = ConfirmationFragment::class
}
