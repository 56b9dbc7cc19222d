package app.args

/**
 * Builds the route to the invite-friends screen.
 */
interface InviteFriendsNavigation : RouteFactory<Unit>
