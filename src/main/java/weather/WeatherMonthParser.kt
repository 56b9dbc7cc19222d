package weather

import app.json.JsonValue

fun JsonValue.parseWeatherMonth(): WeatherMonth? {
    val month = this["month"].asInt()
    val maxTemperature = this["maxTemperature"].asDouble()
    val minTemperature = this["minTemperature"].asDouble()
    val precipitation = this["precipitation"].asDouble()
    // Positional order is min then max. The read order of the JSON keys does not matter.
    return WeatherMonth(month, minTemperature, maxTemperature, precipitation)
}
