package routes

import app.args.RouteFactory

/**
 * The route to the AI conversation tab of the main screen.
 */
interface ConversationTabRouteFactory : RouteFactory<Unit>
