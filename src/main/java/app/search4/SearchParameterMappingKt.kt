/*
 * Moves search parameters between a JSON object, URL query parameters and a JSON request body.
 * readSearchParameters fills a builder from JSON, using a FilterKey descriptor when the name
 * matches one and otherwise choosing single or collection by whether the value is an array.
 * buildQuery and toRequestParams both drop parameters whose FilterKey is disabled; the first emits
 * one query entry per item, while the second groups items by name.
 */
package app.search4

import app.data2.flatten
import app.filter3.FilterKey
import app.json.JsonValue
import app.search.parameters.Item
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import app.search.parameters.SearchParameters
import app.search.parameters.SearchParametersBuilder
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * append adds to any values already stored under the name, so multi-valued parameters yield
 * several entries.
 */
fun ParametersBuilder.addSearchParameter(searchParameter: Item) {
    append(searchParameter.descriptor.name, searchParameter.value)
}

fun SearchParametersBuilder.readSearchParameters(json: JsonValue) {
    // Built on each call; if two keys shared a name, associateBy would keep the last one.
    val filterKeysByName =
        FilterKey.values().associateBy({ it.descriptor.name }, { it.descriptor })

    json.keys().forEach {
        val jsonChild = json.getChild(it)

        // JSON nulls add nothing, so the key is absent from the result.
        if (jsonChild.isNull()) {
            return@forEach
        }

        val isCollection = jsonChild.isArray()

        val descriptor =
            filterKeysByName[it]
                ?: if (isCollection) {
                    SearchParameterDescriptor(it, app.search.parameters.SearchParameterType.COLLECTION)
                } else {
                    SearchParameterDescriptor(it, app.search.parameters.SearchParameterType.SINGLE)
                }

        if (isCollection) {
            // Each element becomes its own value; for example, ["a","b"] adds "a" and then "b"
            // under one descriptor.
            jsonChild.arrayOr().asList().forEach { element ->
                addValue(descriptor, element.toUnquotedString())
            }
        } else {
            addValue(descriptor, json.getChild(it).toUnquotedString())
        }
    }
}

fun SearchParameters.buildQuery(): Parameters {
    val items = all
    // Disabled parameters are matched by whole descriptor here, while toRequestParams matches by
    // name alone.
    val disabledFilters =
        FilterKey.values().filter {
            !it.enabled
        }.map {
            it.descriptor
        }.toSet()

    val builder = ParametersBuilder()

    items.forEach {
        if (it.descriptor !in disabledFilters) {
            builder.addSearchParameter(it)
        }
    }

    return builder.build().flatten()
}

internal fun SearchParameters.toRequestParams(): JsonObject {
    val items = all
    val descriptors = mutableMapOf<String, SearchParameterDescriptor>()
    val values = mutableMapOf<String, MutableList<String>>()

    items.forEach {
        descriptors[it.descriptor.name] = it.descriptor
        // getOrElse does not store the new list, so let writes it back. Values collect in item
        // order; for example, amenities=wifi then amenities=pool give ["wifi","pool"].
        values
            .getOrElse(it.descriptor.name) { mutableListOf() }
            .apply { this += it.value }
            .let { value ->
                values[it.descriptor.name] = value
            }
    }

    val disabledFilters =
        FilterKey
            .values()
            .filter { !it.enabled }
            .map { it.descriptor.name }
            .toSet()

    return buildJsonObject {
        values.forEach {
            if (it.key in disabledFilters) {
                return@forEach
            }

            val descriptor = descriptors[it.key]
            val value = it.value

            when (descriptor?.type ?: return@forEach) {
                // Only the first collected value is sent; for example, ["2","3"] gives "2".
                SearchParameterType.SINGLE -> put(it.key, value.first())
                SearchParameterType.COLLECTION -> put(
                    it.key,
                    buildJsonArray {
                        value.forEach { item -> add(item) }
                    }
                )
                // Written exactly like COLLECTION, with the values in item order.
                SearchParameterType.UNIQUE_COLLECTION -> put(
                    it.key,
                    buildJsonArray {
                        value.forEach { item -> add(item) }
                    }
                )
            }
        }
    }
}
