/*
 * Implements CalendarRouteFactory by wrapping the event from the args in an AddToCalendarRoute,
 * always paired with the app's weekday formatter.
 */
package navigation.routes2

import app.args.CalendarRouteFactory
import app.base2.Route
import app.format.DateFormatters

class AddToCalendarRouteFactory(private val appDateFormatters: DateFormatters): CalendarRouteFactory {

    override fun create(args: CalendarRouteFactory.Args): Route {
        return createRouteFromArgs(args)
    }

    fun createRouteFromArgs(args: CalendarRouteFactory.Args): Route {
        return AddToCalendarRoute(appDateFormatters.weekdayFormatter, args.calendarEvent)
    }
}
