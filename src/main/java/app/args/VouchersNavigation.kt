package app.args

/**
 * Builds the route to the vouchers screen.
 */
interface VouchersNavigation : RouteFactory<Unit>
