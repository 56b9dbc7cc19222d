/*
 * Turns a deposits JSON node into Deposits2, returning null when the node is null or cannot be
 * parsed. Each service is handed to PriceDetailsMapper with the given currency code.
 */
package app.pricing

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

object DepositsMapper {

    fun parseDeposits(value: JsonValue, currencyCode: String): Deposits2? {


        if (value.isNull()) {
            return null
        }

        try {

            // Every element is parsed before the heading is read, so a bad service ends parsing
            // early.
            val services = value.getChild("services").arrayOr().asList().map { PriceDetailsMapper.parseDetailsItem(it, currencyCode) }

            // An empty list becomes a JsonError, so it is logged and returns null instead of
            // failing Deposits2's require check.
            if (services.isEmpty()) {
                throw JsonError(JsonErrorType.emptyArray, value.getPath(), "services", null)
            }

            return Deposits2(
                heading = value.getChild("heading").requireString(),
                services = services,
            )
        }
        catch (e: JsonError) {
            // Only JsonError is caught here; any other exception propagates to the caller.
            Logger.logError(LogLevel.ERROR, e)
            return null
        }
    }
}
