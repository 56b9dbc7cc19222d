/*
 * Route that shows PersonalDetailsFragment, opened through the injected IntentFactory, which the
 * intentFactory getter returns on every read.
 */
package screen.personaldetails

import app.base2.BaseFragmentRoute
import com.teldevo.feature.checkout.personal.PersonalDetailsFragment
import app.config2.IntentFactory

class PersonalDetailsFragmentScreen(
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : BaseFragmentRoute() {

    override val fragmentClass = PersonalDetailsFragment::class

    override val intentFactory: IntentFactory get() = fragmentHolderActivityIntentFactory
}
