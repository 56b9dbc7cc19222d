/*
 * Builds a numeric-options filter from JSON, mapping the integer passed to the lambda to a
 * parameter set that holds one ChildValue keyed "children".
 */
package app.children

import app.filter3.NumericOptionsFilter
import app.filter3.fromJsonValueOptions
import app.json.JsonValue
import app.search.parameters.parametersOf

abstract class ChildrenFilterBuilder {

    companion object {
        fun JsonValue.create(): NumericOptionsFilter? {
            return fromJsonValueOptions { value ->
                parametersOf(ChildValue(value))
            }
        }
    }
}
