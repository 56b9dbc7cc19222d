package app.model.pricing

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

/**
 * Finds a [PriceMode] by its string representation value.
 *
 * @param value The string value to match against enum values
 * @return The matching [PriceMode] or null if not found
 */
public fun PriceMode.Companion.findByValue(value: String): PriceMode? {
    // Matches the case-sensitive [value] such as "perNight", not the constant name; unmatched
    // strings give null.
    return PriceMode.entries.firstOrNull { it.value == value }
}

/**
 * Parses a [PriceMode] from JSON.
 *
 * @receiver The JSON value containing the price mode string
 * @return The parsed [PriceMode]
 * @throws JsonError if the value is not a valid price mode
 */
public fun JsonValue.readPriceMode(): PriceMode {
    val value = requireString()
    return PriceMode.findByValue(value)
        ?: throw JsonError(JsonErrorType.invalidValue, this.getPath(), null, requireString())
}

/**
 * Parses a [PriceMode] from JSON, returning null if the value is null or invalid.
 * An invalid value is logged as an error.
 *
 * @receiver The JSON value containing the price mode string
 * @return The parsed [PriceMode] or null if not found or invalid
 */
public fun JsonValue.readPriceModeOrNull(): PriceMode? {
    // A JSON null returns null without logging; only a present but unreadable value reaches the
    // error log.
    if (isNull()) return null
    return try {
        // Any JsonError thrown here, including an unmatched string, is logged and turned into
        // null.
        readPriceMode()
    } catch (e: JsonError) {
        Logger.logError(LogLevel.ERROR, e)
        null
    }
}
