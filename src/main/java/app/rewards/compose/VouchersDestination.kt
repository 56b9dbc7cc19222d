/*
 * Route that opens VouchersFragment by overriding BaseFragmentRoute's fragment class and intent
 * factory, using the IntentFactory passed in.
 */
package app.rewards.compose

import app.base2.BaseFragmentRoute
import app.config2.IntentFactory
import com.teldevo.feature.rewards.vouchers.VouchersFragment

class VouchersDestination(
    fragmentHolderActivityIntentFactory: IntentFactory,
) : BaseFragmentRoute() {
    override val fragmentClass = VouchersFragment::class
    override val intentFactory = fragmentHolderActivityIntentFactory
}
