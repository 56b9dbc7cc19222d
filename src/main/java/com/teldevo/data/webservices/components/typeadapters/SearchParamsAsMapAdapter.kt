/*
 * Gson adapter that flattens a JSON object of search parameters into a flat string map, and always
 * throws on writing. Known list keys become one entry per element through indexedValue, strings
 * are kept and numbers are normalized. Persons, the date range and nulls are dropped. Any other
 * value type is consumed and reported as a warning instead of stopping the parse.
 */
package com.teldevo.data.webservices.components.typeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.teldevo.data.models.SearchParamsKey
import com.teldevo.data.models.indexedValue
import com.teldevo.logging.categories.ErrorCategories
import com.teldevo.errors.exceptions.CategorizedException

import java.io.IOException

class SearchParamsAsMapAdapter : TypeAdapter<Map<String, String>>() {

    @Throws(IOException::class)
    override fun write(`out`: JsonWriter, value: Map<String, String>) {
        throw IOException("Write procedure is not supported.")
    }

    /**
     * The value must be a JSON array of strings or numbers; null or any other token makes the
     * reader throw. Indices restart at 0 on each call, so ["a","b"] gives entries for indices 0
     * and 1.
     */
    private fun readArrayParam(key: SearchParamsKey, reader: JsonReader): Map<String, String> {
        reader.beginArray()
        val params = mutableMapOf<String, String>()
        var idx = 0
        while (reader.hasNext()) {
            params.put(key.indexedValue(idx), reader.nextString())
            idx ++
        }
        reader.endArray()
        return params
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): Map<String, String>? {
        // A JSON null yields an empty map rather than null.
        if (`in`.peek() === JsonToken.NULL) {
            `in`.nextNull();
            return emptyMap()
        }
        // A name repeated in the object overwrites the earlier entry.
        val params = HashMap<String, String>()
        `in`.beginObject()
        while (`in`.hasNext()) {
            val name = `in`.nextName()
            if (name == SearchParamsKey.TYPE.value) {
                params.putAll(readArrayParam(SearchParamsKey.TYPE, `in`))
            } else if (name == SearchParamsKey.PROPERTIES.value) {
                params.putAll(readArrayParam(SearchParamsKey.PROPERTIES, `in`))
            } else if (name == SearchParamsKey.CHILDREN_AGES.value) {
                params.putAll(readArrayParam(SearchParamsKey.CHILDREN_AGES, `in`))
            } else if (name == SearchParamsKey.SALE_TYPE.value) {
                params.putAll(readArrayParam(SearchParamsKey.SALE_TYPE, `in`))
            } else if (name == "persons") {
                // skip json attribute resolved to the number of persons
                `in`.skipValue()
            } else if (name == SearchParamsKey.DATE_RANGE.value) {
                // skip json attribute holding the date range
                `in`.skipValue()
            } else if (`in`.peek() === JsonToken.NULL) {
                `in`.skipValue();
            } else if (`in`.peek() === JsonToken.STRING) {
                params.put(name, `in`.nextString())
            } else if (`in`.peek() === JsonToken.NUMBER) {
                // A number that is an exact Int is stored as that Int; any other number, such as
                // 2.5, is stored as its literal text.
                val number = `in`.nextString()
                // Further cases: 1e2 gives 100, while 3e10 lies outside Int range, so toInt
                // clamps, the equality check fails and 3e10 is kept as written.
                params.put(name, number.toDoubleOrNull()?.let { d -> d.toInt().takeIf { it.toDouble() == d }?.toString() } ?: number)
            } else {
                `in`.skipValue();
                // Booleans, objects and arrays under other names land here, and the value is
                // consumed before reporting so the reader stays in step.
                CategorizedException.ofWarning(IllegalArgumentException("Param $name isn't support"))
                    .withCategory(ErrorCategories.of("json_parsing"))
                    .report()
            }
        }
        `in`.endObject()
        return params
    }
}
