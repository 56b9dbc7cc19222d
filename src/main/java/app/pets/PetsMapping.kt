/*
 * Converts this JsonValue through fromJsonValueOptions with PetsMapper; the result may be null.
 */
package app.pets

import app.filter3.NumericOptionsFilter
import app.filter3.fromJsonValueOptions
import app.json.JsonValue

fun JsonValue.toPetsFilters(): NumericOptionsFilter? =
    fromJsonValueOptions(PetsMapper)
