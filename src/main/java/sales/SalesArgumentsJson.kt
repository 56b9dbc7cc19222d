/*
 * Checks the shape of a sales arguments response before parsing it into SalesArguments.
 */
package sales

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseSalesArguments(): SalesArguments {
    // Both shape checks run before parsing, so a non-array salesArguments or a non-object
    // placements throws a JsonError naming that key.
    if (!getChild("salesArguments").isArray())
        throw JsonError(JsonErrorType.expectedArray,
            getPath(),
            "salesArguments",
            null,
            null)

    if (!getChild("placements").isObject())
        throw JsonError(JsonErrorType.expectedObject,
            getPath(),
            "placements",
            null,
            null)

    return SalesArguments(getChild("salesArguments")
        .arrayOr()
        .asList()
        .map { it.parseSalesArgument() },
        getChild("placements")
            .parsePlacements())
}
