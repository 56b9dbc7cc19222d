/*
 * Flattens a JSON object of search parameters into a String-to-String map. The array-valued keys
 * TYPE, PROPERTIES, CHILDREN_AGES and SALE_TYPE are spread into one entry per element, keyed by
 * indexedValue. "persons" is dropped, plain strings and numbers are kept under their own name, and
 * nulls are skipped. Any other value is skipped and logged under the search category. A JSON null
 * reads as an empty map, not null, and writing always throws.
 */
package com.teldevo.shared.common.util.typeadapters

import app.errors2.HtgErrorUtils
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.teldevo.shared.common.errors.CommonErrorCategory
import com.teldevo.shared.common.search.SearchParamsKey
import com.teldevo.shared.common.search.indexedValue
import java.io.IOException

class SearchParamsAsMapAdapter : TypeAdapter<Map<String, String>?>() {
    /**
     * Reads a JSON array, numbering its elements from 0 and keying each by
     * key.indexedValue(index). Gson's nextString accepts strings and numbers only, so a boolean,
     * null or nested value inside the array throws.
     */
    private fun readIndexedValues(
        key: SearchParamsKey,
        reader: JsonReader,
    ): Map<String, String> {
        var index = 0
        reader.beginArray()
        val map = mutableMapOf<String, String>()
        while (reader.hasNext()) {
            map[key.indexedValue(index)] = reader.nextString()
            index++
        }
        reader.endArray()
        return map
    }

    @Throws(IOException::class)
    override fun write(
        writer: JsonWriter,
        value: Map<String, String>?,
    ) {
        // A null map fails at the !! before reaching writeMap, and writeMap itself always throws
        // IOException.
        writeMap(writer, value!!)
    }

    @Throws(IOException::class)
    override fun read(input: JsonReader): Map<String, String>? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return emptyMap()
        }

        val map = hashMapOf<String, String>()

        input.beginObject()
        while (input.hasNext()) {
            when (val name = input.nextName()) {
                SearchParamsKey.TYPE.value -> {
                    // The array entries are merged with putAll, so a later key with the same name
                    // overwrites an earlier entry.
                    map.putAll(readIndexedValues(SearchParamsKey.TYPE, input))
                }

                SearchParamsKey.PROPERTIES.value -> {
                    map.putAll(readIndexedValues(SearchParamsKey.PROPERTIES, input))
                }

                SearchParamsKey.CHILDREN_AGES.value -> {
                    map.putAll(readIndexedValues(SearchParamsKey.CHILDREN_AGES, input))
                }

                SearchParamsKey.SALE_TYPE.value -> {
                    map.putAll(readIndexedValues(SearchParamsKey.SALE_TYPE, input))
                }

                "persons" -> {
                    input.skipValue()
                }

                else -> {
                    when {
                        input.peek() == JsonToken.NULL -> {
                            input.skipValue()
                        }

                        input.peek() == JsonToken.STRING -> {
                            map[name] = input.nextString()
                        }

                        input.peek() == JsonToken.NUMBER -> {
                            // A number that is an exact Int is stored as that Int; any other number,
                            // such as 2.5, is stored as its literal text.
                            val number = input.nextString()
                            // For example, "3.0" becomes "3", while "10000000000" stays as
                            // written, because toInt clamps it to Int.MAX_VALUE and the comparison
                            // then fails.
                            map[name] = number.toDoubleOrNull()?.let { d -> d.toInt().takeIf { it.toDouble() == d }?.toString() } ?: number
                        }

                        else -> {
                            // The value is skipped before logging so parsing can continue with the
                            // next name.
                            input.skipValue()
                            HtgErrorUtils.logThrowable(
                                IllegalArgumentException("Param $name isn't support"),
                                CommonErrorCategory.search,
                            )
                        }
                    }
                }
            }
        }
        input.endObject()

        return map
    }

    @Throws(IOException::class)
    fun writeMap(
        out: JsonWriter,
        value: Map<String, String>,
    ) {
        throw IOException("Write procedure is not supported.")
    }
}
