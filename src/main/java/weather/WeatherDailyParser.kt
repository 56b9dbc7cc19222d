/*
 * Turns a JSON array of day objects into a WeatherDaily, dropping elements for which
 * parseWeatherDay returns null. It returns null when the JSON is empty or no element yields a day.
 */
package weather

import app.data2.CalendarDate
import app.json.JsonValue
import app.location2.LocationId

fun JsonValue.parseWeatherDaily(
        locationId: LocationId,
        startDate: CalendarDate?,
        endDate: CalendarDate?,
): WeatherDaily? {
    if (isEmpty()) {
        return null
    }

    val days = arrayOr().asList().mapNotNull {
        it.parseWeatherDay()
    }
    return if (days.isNotEmpty()) {
        WeatherDaily(
                locationId = locationId,
                startDate = startDate,
                endDate = endDate,
                days = days
        )
    } else {
        null
    }
}
