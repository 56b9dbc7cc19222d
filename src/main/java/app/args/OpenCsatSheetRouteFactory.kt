package app.args

/**
 * Builds the route to the customer-satisfaction (CSAT) sheet.
 */
interface OpenCsatSheetRouteFactory : RouteFactory<Unit>
