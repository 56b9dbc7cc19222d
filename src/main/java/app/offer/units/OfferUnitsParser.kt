package app.offer.units

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.toOfferUnits() = OfferUnits(
    buildList {
        if (!isArray()) {
            throw JsonError(JsonErrorType.arrayIndexOutOfBounds, path, null, unquotedString = toUnquotedString())
        }
        // Each array element is read as a string id and becomes one unit, keeping array order.
        arrayOrNull().elements.forEach { add(OfferUnit(id = it.requireString())) }
    }
)
