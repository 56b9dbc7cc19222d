/*
 * Route that opens the rewards FAQ as RewardsFaqFragment. Asking it for an intent factory throws,
 * so it cannot be launched through one.
 */
package app.rewards.faq

import app.config2.IntentFactory
import app.base2.BaseFragmentRoute
import com.teldevo.feature.rewards.faq.RewardsFaqFragment

internal class RewardsFaqNavigation : BaseFragmentRoute() {
    override val fragmentClass = RewardsFaqFragment::class

    override val intentFactory: IntentFactory
        get() = throw UnsupportedOperationException(RewardsFaqNavigation::class.java.name + " supports only MainActivity!")
}
