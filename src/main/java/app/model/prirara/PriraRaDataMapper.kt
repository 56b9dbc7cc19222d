/*
 * Maps each element of a JSON array to a string inside ContextSources.
 */
package app.model.prirara

import app.json.JsonValue

internal fun JsonValue.toPriraRaData(): PriraRaData =
    ContextSources(
        arrayOr()
            .asList()
            .map { it.requireString() }
    )
