/*
 * Parses this JSON value into a numeric options filter through fromJsonValueOptions, with
 * BathroomsItemFactory turning option values into parameters; the result can be null.
 */
package bathrooms

import app.filter3.NumericOptionsFilter
import app.filter3.fromJsonValueOptions
import app.json.JsonValue

fun JsonValue.toBathroomsFlow(): NumericOptionsFilter? {
    return fromJsonValueOptions(BathroomsItemFactory)
}
