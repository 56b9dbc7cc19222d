/*
 * Supplies a new InviteFriendsDestination route for each request; it takes no arguments.
 */
package app.rewards.invite

import app.args.InviteFriendsNavigation
import app.base2.Route

class InviteFriendsDestinationFactory : InviteFriendsNavigation {

    override fun create(args: Unit): Route {
        return InviteFriendsDestination()
    }
}
