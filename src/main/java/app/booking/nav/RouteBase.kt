/*
 * Declares an empty sealed base; its subclasses must share this package and module.
 */
package app.booking.nav

sealed class RouteBase
