package app.consent2

import app.base2.BaseFragmentRoute
import app.config2.IntentFactory
import app.navigation.Animations
import com.teldevo.feature.consent.landing.ConsentLandingFragment

/**
 * Fragment route with no arguments. Animations.EMPTY is used for its navigation options.
 */
class ConsentLandingFragmentDestination(
    override val intentFactory: IntentFactory
) : BaseFragmentRoute() {

    override val fragmentClass = ConsentLandingFragment::class

    override val navigationOptions = Animations.EMPTY
}
