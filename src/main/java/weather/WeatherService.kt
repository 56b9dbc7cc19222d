package weather

import app.data2.CalendarDate
import app.location2.LocationId
import responses.HttpClient

/**
 * Loads the weather of a location: the monthly averages and the daily forecast for a date range.
 */
interface WeatherService {
    suspend fun fetchMonthly(
            locationId: LocationId,
            client: HttpClient
    ): WeatherMonthly?

    suspend fun fetchDaily(
            locationId: LocationId,
            startDate: CalendarDate?,
            endDate: CalendarDate?,
            client: HttpClient
    ): WeatherDaily?
}
