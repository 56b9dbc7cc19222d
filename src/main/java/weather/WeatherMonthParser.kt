/*
 * Reads one month from the "month", "maxTemperature", "minTemperature" and "precipitation" keys,
 * passing them positionally in constructor order.
 */
package weather

import app.json.JsonValue

fun JsonValue.parseWeatherMonth(): WeatherMonth? {
    val month = getChild("month").requireInt()
    val maxTemperature = getChild("maxTemperature").requireDouble()
    val minTemperature = getChild("minTemperature").requireDouble()
    val precipitation = getChild("precipitation").requireDouble()
    return WeatherMonth(month, minTemperature, maxTemperature, precipitation)
}
