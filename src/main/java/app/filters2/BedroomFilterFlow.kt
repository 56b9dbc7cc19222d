/*
 * Turns a JSON value into a NumericOptionsFilter whose options each build search parameters from a
 * BedroomsFilter.
 */
package app.filters2

import app.filter3.NumericOptionsFilter
import app.filter3.fromJsonValueOptions
import app.json.JsonValue
import app.search.parameters.parametersOf

fun JsonValue.asBedroomFilterFlow(): NumericOptionsFilter? = fromJsonValueOptions { parametersOf(BedroomsFilter(it)) }
