/*
 * Read-only property delegate for ErrorCategory members: each read builds a new subcategory whose
 * value is the property name in snake case, so networkTimeout becomes network_timeout.
 */
package app.errors2

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class HtgErrorSubCategoryDelegate(
    private val skipDuplication: Boolean = false
) : ReadOnlyProperty<ErrorCategory, HtgErrorSubCategory> {

    override fun getValue(thisRef: ErrorCategory, property: KProperty<*>): HtgErrorSubCategory {
        return HtgErrorSubCategory(thisRef, toSnakeCase(property.name), skipDuplication)
    }
}
