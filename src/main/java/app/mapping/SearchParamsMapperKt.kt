/*
 * Rebuilds SearchParameters from SearchParams. Each key, with any "[index]" suffix removed, is
 * matched to a known SearchParamsKey. Keys marked multi are read as collections and the rest as
 * single values. Unknown keys and empty values are dropped.
 */
package app.mapping

import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import app.search.parameters.SearchParameters
import app.search.parameters.SearchParametersBuilder
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsKey

fun SearchParams.toSearchDescriptors(): SearchParameters {
    // Stripping the suffix sends "amenity[0]" and "amenity[1]" to the same key, and the set keeps
    // it once, so its values are added once.
    val hint = this.toMap().keys.mapNotNull { key ->
        SearchParamsKey.values().find { it.value == key.substringBefore("[") }
    }.toSet()

    val builder = SearchParametersBuilder()
    hint.forEach { descriptor ->
        if (descriptor.multi) {
            // Every value for a multi key goes into one COLLECTION descriptor, and an empty list
            // adds nothing.
            getMultiParam(descriptor).values.toList().takeIf { it.isNotEmpty() }
                ?.let {
                    builder.addValues(
                        SearchParameterDescriptor(
                            descriptor.value,
                            SearchParameterType.COLLECTION
                        ),
                        it
                    )
                }
        } else {
            // A null or empty string is skipped, so that parameter is left out of the result.
            getParam(descriptor)?.takeIf { it.isNotEmpty() }
                ?.let { builder.addValue(SearchParameterDescriptor(descriptor.value, SearchParameterType.SINGLE), it) }
        }
    }
    return builder.build()
}
