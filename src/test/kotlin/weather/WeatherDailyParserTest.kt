/*
 * Unit tests for parseWeatherDaily. A helper parses each body, wraps it with `of` and a request
 * path, and passes in a fixed location and start and end dates. One test checks that each array
 * element becomes a WeatherDay, in order, and that the location and dates come back as passed in.
 * The other checks that an empty array gives null.
 */
package weather

import app.data2.CalendarDate
import app.json.of
import app.location2.LocationId
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WeatherDailyParserTest {
    private val locationId = LocationId("loc-1")
    private val start = CalendarDate(2026, 7, 1)
    private val end = CalendarDate(2026, 7, 2)

    private fun parse(body: String) =
        Json.parseToJsonElement(body).of("/api/v2/seo/weather/forecast/loc-1")
            .parseWeatherDaily(locationId = locationId, startDate = start, endDate = end)

    @Test
    fun readsEachDayIntoItsNamedField() {
        val daily = parse(
            """[{"date":"2026-07-01","icon":"sunny","maxTemperature":28.5,"minTemperature":17.0,
               "sunHours":11.0,"precipitationProbability":10.0,"windSpeed":3.5},
              {"date":"2026-07-02","icon":"rain","maxTemperature":22.0,"minTemperature":15.5,
               "sunHours":2.0,"precipitationProbability":80.0,"windSpeed":6.0}]"""
        )!!

        assertEquals(locationId, daily.locationId)
        assertEquals(start, daily.startDate)
        assertEquals(end, daily.endDate)
        // Fields are matched by name, not by position. The JSON's precipitationProbability lands
        // in precipitation (10.0 for the first day), and maxTemperature, which comes first in the
        // JSON, still lands in maxTemperature.
        assertEquals(
            listOf(
                WeatherDay(CalendarDate(2026, 7, 1), "sunny", minTemperature = 17.0, maxTemperature = 28.5,
                    sunHours = 11.0, precipitation = 10.0, windSpeed = 3.5),
                WeatherDay(CalendarDate(2026, 7, 2), "rain", minTemperature = 15.5, maxTemperature = 22.0,
                    sunHours = 2.0, precipitation = 80.0, windSpeed = 6.0),
            ),
            daily.days
        )
    }

    @Test
    fun emptyForecastGivesNull() {
        // An empty array gives no object at all, not an object with an empty days list.
        assertNull(parse("[]"))
    }
}
