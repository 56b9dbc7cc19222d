/*
 * Turns a JSON object into a Location. The locationId and label children are read as strings, and
 * the parameters child fills a SearchParametersBuilder whose result becomes the location's search
 * parameters.
 */
package app.location2

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.search.parameters.SearchParametersBuilder
import app.search4.readSearchParameters
import com.teldevo.sdk.model.json.JsonError

internal fun JsonValue.fromJson(): Location =
    Location(
        id = LocationId(getChild("locationId").requireString()),
        label = getChild("label").requireString(),
        searchParameters = SearchParametersBuilder().apply { readSearchParameters(getChild("parameters")) }.build()
    )

/**
 * A JSON null gives null without logging; a JsonError is logged at error level and also gives
 * null, while other exceptions propagate.
 */
internal fun JsonValue.fromJsonOrNull(): Location? =
    if (isNull()) null else
        try {
            fromJson()
        }
        catch (error: JsonError) {
            Logger.logError(LogLevel.ERROR, error)
            null
        }
