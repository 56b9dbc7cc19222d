/*
 * Fetches monthly and daily weather for a location by sending GET requests over the given
 * HttpClient to location-specific paths. JSON bodies are handed to parseWeatherMonthly or
 * parseWeatherDaily. Both methods return null when the parser finds no usable data. They throw
 * SearchError with the apiResponse code for any response that is not a JsonResponse.
 */
package weather

import app.data2.CalendarDate
import app.json.of
import app.location2.LocationId
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class WeatherApiClient: WeatherService {
    override suspend fun fetchMonthly(
            locationId: LocationId,
            client: HttpClient
    ): WeatherMonthly? {
        val path = "/api/v2/seo/weather/${locationId.value}"
        val response = client.request(HttpMethod.Get, path, Parameters.Empty, NoBody, Headers.Empty, null)
        // Any non-JSON response throws with a message of the form path:response, so the error
        // names the endpoint that failed.
        return when (response) {
            is JsonResponse -> {
                response.value.of(path).parseWeatherMonthly(
                        locationId = locationId,
                )
            }
            else -> {
                throw SearchError(
                        SearchErrorCode.apiResponse,
                        "$path:$response"
                )
            }
        }
    }

    override suspend fun fetchDaily(
            locationId: LocationId,
            startDate: CalendarDate?,
            endDate: CalendarDate?,
            client: HttpClient
    ): WeatherDaily? {
        // Null dates are left out of the query: passing only startDate sends just startDate, and
        // passing neither sends no parameters.
        val parameters = ParametersBuilder().apply {
            startDate?.let { append("startDate", it.toString()) }
            endDate?.let { append("endDate", it.toString()) }
        }.build()

        val path = "/api/v2/seo/weather/forecast/${locationId.value}"
        val response = client.request(HttpMethod.Get, path, parameters, NoBody, Headers.Empty, null)
        return when (response) {
            is JsonResponse -> {
                // The requested dates are copied into the result, so it records the range that was
                // asked for, including null bounds.
                response.value.of(path).parseWeatherDaily(
                        locationId = locationId,
                        startDate = startDate,
                        endDate = endDate,
                )
            }
            else -> {
                throw SearchError(
                        SearchErrorCode.apiResponse,
                        "$path:$response"
                )
            }
        }
    }


}
