package app.rewards.invite

import app.args.DestinationFactory
import app.base2.Route

class InviteFriendsDestinationFactory : DestinationFactory<Unit> {

    /**
     * Takes no arguments; every call returns a new InviteFriendsDestination.
     */
    override fun createDestination(args: Unit): Route {
        return InviteFriendsDestination()
    }
}
