/*
 * Collects descriptor/value pairs and turns them into a validated MapSearchParameters once. Each
 * add copies the current map and list, appends, and stores the new map back, so entries() returns
 * a snapshot that later adds do not change. build applies each descriptor type's rule and
 * validator, logs and drops descriptors whose values fail, and may be called only once per
 * builder.
 */
package app.search.parameters

import app.extensions.matchesValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.search4.SearchErrorCode
import atomic.value
import com.teldevo.sdk.model.search.SearchError
import java.util.concurrent.atomic.AtomicReference

class SearchParametersBuilder {

    private val valuesByDescriptor = AtomicReference(mapOf<SearchParameterDescriptor, List<String>>())
    private var built = AtomicReference(false)

    fun add(parameter: Item) {
        addValue(parameter.descriptor, parameter.value)
    }

    fun addValue(
        descriptor: SearchParameterDescriptor,
        value: String
    ) {
        val map = valuesByDescriptor.value.toMutableMap()
        // Copies the list too, so lists inside earlier maps are never mutated; repeated values are
        // kept here and only collapsed in build.
        val values = map[descriptor]?.toMutableList() ?: mutableListOf()
        values.add(value)
        map[descriptor] = values
        valuesByDescriptor.value = map
    }

    fun addValues(descriptor: SearchParameterDescriptor, values: List<String>) {
        values.forEach { value ->
            addValue(descriptor, value)
        }
    }

    fun addAll(parameters: SearchParameters) {
        parameters.all.forEach { value ->
            addValue(value.descriptor, value.value)
        }
    }

    fun addAllList(parameters: List<Item>) {
        parameters.forEach(::add)
    }

    fun build(): SearchParameters {
        // A second call fails with IllegalArgumentException.
        require(built.value.not())
        built.value = true
        val map = mutableMapOf<SearchParameterDescriptor, List<String>>()
        loop@ for ((descriptor, values) in valuesByDescriptor.value) {
            when (descriptor.type) {
                SearchParameterType.SINGLE -> {
                    if (values.isNotEmpty()) {
                        // Later values are ignored: [x, y] keeps only x, and if x fails the
                        // validator the descriptor is left out entirely.
                        val value = values.first()
                        if (descriptor.validator.matchesValue(value)) {
                            map[descriptor] = listOf(value)
                        } else {
                            Logger.logError(LogLevel.ERROR, SearchError(SearchErrorCode.offerInvalidContext, "Descriptor: <$descriptor>; values: <$values>"))
                        }
                    }
                }
                SearchParameterType.COLLECTION -> {
                    val validator = descriptor.validator
                    // Every value must pass; one failing value drops the whole descriptor, not
                    // just that value.
                    if (values.isEmpty() || values.all(validator::matchesValue)) {
                        map[descriptor] = values.toList()
                    } else {
                        Logger.logError(LogLevel.ERROR, SearchError(SearchErrorCode.offerInvalidContext, "Descriptor: <$descriptor>; values: <$values>"))
                        continue@loop
                    }
                }
                SearchParameterType.UNIQUE_COLLECTION -> {
                    val uniqueValues = mutableListOf<String>()
                    // Keeps the first occurrence of each value in order, so [a, b, a] becomes [a,
                    // b].
                    values.forEach { v ->
                        if (uniqueValues.contains(v).not()) {
                            uniqueValues.add(v)
                        }
                    }
                    val validator = descriptor.validator
                    if (uniqueValues.isEmpty() || uniqueValues.all(validator::matchesValue)) {
                        map[descriptor] = uniqueValues
                    } else {
                        // The logged values are the originals, before duplicates were removed.
                        Logger.logError(LogLevel.ERROR, SearchError(SearchErrorCode.offerInvalidContext, "Descriptor: <$descriptor>; values: <$values>"))
                        continue@loop
                    }
                }
            }
        }
        return MapSearchParameters(map)
    }

    /**
     * Returns the raw, unvalidated values added so far.
     */
    fun entries(): Set<Map.Entry<SearchParameterDescriptor, List<String>>> {
        return valuesByDescriptor.value.entries
    }

    fun remove(descriptor: SearchParameterDescriptor) {
        // Returns early so an absent descriptor does not cost a map copy.
        if (valuesByDescriptor.value.containsKey(descriptor).not()) return
        val map = valuesByDescriptor.value.toMutableMap()
        map.remove(descriptor)
        valuesByDescriptor.value = map
    }
}
