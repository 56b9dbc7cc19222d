/*
 * Builds a numeric options filter from JSON, turning each Int option into a ToWaterParam.
 */
package route.param

import app.filter3.NumericOptionsFilter
import app.filter3.fromJsonOptions
import app.json.JsonValue
import app.search.parameters.parametersOf

fun JsonValue.toWaterFilter(): NumericOptionsFilter? =
    fromJsonOptions { parametersOf(ToWaterParam(it)) }
