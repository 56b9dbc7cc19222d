/*
 * Builds a WeatherMonthly from a JSON object in which each key holds one month. Entries that parse
 * to null are dropped and the rest are sorted by month, so months 3 then 1 become [1, 3]. Returns
 * null for empty input.
 */
package weather

import app.json.JsonValue
import app.location2.LocationId

fun JsonValue.parseWeatherMonthly(
        locationId: LocationId,
): WeatherMonthly? {
    if (isEmpty()) {
        return null
    }

    val months = keys()
            .mapNotNull {
                getChild(it).parseWeatherMonth()
            }
            .sortedWith(compareBy { it.month })

    return if (months.isNotEmpty()) {
        WeatherMonthly(
                locationId = locationId,
                months = months
        )
    } else {
        null
    }
}
