/*
 * Reads any JSON value, whether object, array or primitive, and returns its compact JSON text, so
 * a String property can carry raw JSON. A JSON null reads as null. Writing always ends in
 * writeString, which throws UnsupportedOperationException.
 */
package com.teldevo.shared.common.util.typeadapters

import com.google.gson.TypeAdapter
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

internal class JsonAsStringTypeAdapter : TypeAdapter<String>() {
    override fun write(
        writer: JsonWriter,
        value: String?,
    ) {
        writeString(writer, value)
    }

    @Throws(IOException::class)
    override fun read(input: JsonReader): String? =
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            null
        } else {
            // Parses the value as a JSON tree and returns it as raw JSON text
            JsonParser.parseReader(input).toString()
        }

    fun writeString(
        out: JsonWriter,
        s: String?,
    ) {
        throw UnsupportedOperationException()
    }
}
