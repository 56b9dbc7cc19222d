/*
 * Maps a JSON options value to a numeric filter producing one Adults parameter per option.
 */
package app.occupancy

import app.filter3.NumericOptionsFilter
import app.filter3.fromJsonValueOptions
import app.json.JsonValue
import app.search.parameters.parametersOf

fun JsonValue.toAdultsFlow(): NumericOptionsFilter? {
    return fromJsonValueOptions { numValue ->
        parametersOf(Adults(numValue))
    }
}
