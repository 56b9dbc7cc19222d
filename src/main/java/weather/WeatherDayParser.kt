/*
 * Reads one forecast day from a JSON object by key.
 */
package weather

import app.data2.parseDate
import app.json.JsonValue

fun JsonValue.parseWeatherDay(): WeatherDay? {
    val date = getChild("date").parseDate()
    val icon = getChild("icon").requireString()
    val maxTemperature = getChild("maxTemperature").requireDouble()
    val minTemperature = getChild("minTemperature").requireDouble()
    val sunHours = getChild("sunHours").requireDouble()
    // The precipitation field is filled from the "precipitationProbability" key.
    val precipitation = getChild("precipitationProbability").requireDouble()
    val windSpeed = getChild("windSpeed").requireDouble()
    // Arguments are positional and follow the constructor's order, minimum before maximum, even
    // though the maximum is read first.
    return WeatherDay(date, icon, minTemperature, maxTemperature, sunHours, precipitation, windSpeed)
}
