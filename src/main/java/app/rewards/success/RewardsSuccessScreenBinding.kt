/*
 * Routes to SuccessFragment, shown only as a fragment: the route builds no intent.
 */
package app.rewards.success

import app.base2.BaseFragmentRoute
import app.config2.IntentFactory
import com.teldevo.feature.rewards.success.SuccessFragment
import kotlin.reflect.KClass

/**
 * Route to the screen shown after a voucher was redeemed.
 */
class RewardsSuccessScreenBinding : BaseFragmentRoute() {
    override val fragmentClass: KClass<SuccessFragment> = SuccessFragment::class

    /**
     * Every read throws UnsupportedOperationException, so code that asks this route for an intent
     * fails.
     */
    override val intentFactory: IntentFactory
        get() = throw UnsupportedOperationException("${RewardsSuccessScreenBinding::class.java.name} supports only MainActivity!")
}
