package app.args

import com.teldevo.shared.common.model.CalendarEvent

/**
 * Builds the route that adds an event to the user's calendar.
 */
interface CalendarRouteFactory : RouteFactory<CalendarRouteFactory.Args> {
    data class Args(
        val calendarEvent: CalendarEvent,
    )
}
