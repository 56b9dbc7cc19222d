/*
 * Converts a JSON array of strings into OfferUnits, one unit per id. A value that is not an array
 * throws JsonError with its path and text.
 */
package app.offer.units

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.toOfferUnits() = OfferUnits(
    buildList {
        if (!isArray()) {
            throw JsonError(JsonErrorType.expectedArray, getPath(), null, detail = toUnquotedString())
        }
        arrayOr().asList().forEach { add(OfferUnit(id = it.requireString())) }
    }
)
