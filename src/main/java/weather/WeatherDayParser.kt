package weather

import app.data2.parseDate
import app.json.JsonValue

fun JsonValue.parseWeatherDay(): WeatherDay? {
    val date = parseDate(this["date"])
    val icon = this["icon"].asString()
    val maxTemperature = this["maxTemperature"].asDouble()
    val minTemperature = this["minTemperature"].asDouble()
    val sunHours = this["sunHours"].asDouble()
    // The precipitation field holds the JSON "precipitationProbability" value.
    val precipitation = this["precipitationProbability"].asDouble()
    val windSpeed = this["windSpeed"].asDouble()
    // Arguments are positional, with min before max, though the JSON reads max first.
    return WeatherDay(date, icon, minTemperature, maxTemperature, sunHours, precipitation, windSpeed)
}
