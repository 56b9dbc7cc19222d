/*
 * Turns a JSON boolean into FullPriceState: JSON null gives null, and when requireBoolean throws
 * JsonError the error is logged and the result is null.
 */
package pricefilter

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseFullPrice(): FullPriceState? {
    if (isNull()) return null

    return try {
        if (requireBoolean()) FullPriceState.ENABLED else FullPriceState.DISABLED
    } catch (ex: JsonError) {
        Logger.logError(LogLevel.ERROR, ex)
        null
    }
}
