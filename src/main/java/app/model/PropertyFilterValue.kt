/*
 * Search parameter whose value is a single property name, described as the "properties"
 * unique-collection parameter with DefaultOptions. descriptor() builds a new
 * SearchParameterDescriptor on each call, so each read of the descriptor property also builds one.
 */
package app.model

import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import kotlinx.parcelize.Parcelize
import search.validation.DefaultOptions

@Parcelize
class PropertyFilterValue(private val name: String) : SearchParameterBase() {

    companion object {
        fun descriptor() = SearchParameterDescriptor(
            "properties",
            SearchParameterType.UNIQUE_COLLECTION,
            DefaultOptions,
        )
    }

    override val descriptor: SearchParameterDescriptor
        get() = Companion.descriptor()

    override val value: String
        get() = name
}
