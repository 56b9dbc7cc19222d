/*
 * Routes to InviteFriendsFragment by fragment class only; reading intentFactory always throws, so
 * this route can never be turned into an Intent of its own.
 */
package app.rewards.invite

import app.base2.BaseFragmentRoute
import app.config2.IntentFactory
import com.teldevo.feature.rewards.invite.InviteFriendsFragment

class InviteFriendsDestination : BaseFragmentRoute() {
    override val fragmentClass = InviteFriendsFragment::class

    override val intentFactory: IntentFactory get() {
        throw UnsupportedOperationException("${InviteFriendsDestination::class.java.name} supports only MainActivity!")
    }
}
