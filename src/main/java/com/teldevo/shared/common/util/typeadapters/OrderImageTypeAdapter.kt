/*
 * Builds an Image from one JSON string holding an image path. It finds the first size word the
 * path contains and substitutes each size for it to get the small, medium and large variants.
 * Null, non-string, blank or size-less values read as null. Writing always throws
 * UnsupportedOperationException.
 */
package com.teldevo.shared.common.util.typeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.teldevo.shared.common.model.Image
import java.io.IOException

internal class OrderImageTypeAdapter : TypeAdapter<Image?>() {
    override fun write(
        jsonWriter: JsonWriter,
        value: Image?,
    ) {
        writeImage(jsonWriter, value)
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): Image? {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            return null
        }

        val imageString =
            if (jsonReader.hasNext() && jsonReader.peek() == JsonToken.STRING) {
                jsonReader.nextString()
            } else {
                // A non-string value still has to be consumed so the reader is left positioned
                // after it.
                if (jsonReader.hasNext()) jsonReader.skipValue()
                null
            }

        if (imageString == null || imageString.isBlank()) {
            return null
        }

        // The checks run in this order, so a path containing both "small" and "large" is treated
        // as small. The matching is case-sensitive, but the replacement ignores case and hits
        // every occurrence. For example, "img/medium/1.jpg" gives "img/small/1.jpg",
        // "img/medium/1.jpg" and "img/large/1.jpg".
        return when {
            imageString.contains("small") -> "small"
            imageString.contains("medium") -> "medium"
            imageString.contains("large") -> "large"
            else -> null
        }?.let {
            val small = imageString.replace(it, "small", true)
            val medium = imageString.replace(it, "medium", true)
            val large = imageString.replace(it, "large", true)
            Image(small, medium, large)
        }
    }

    fun writeImage(
        jsonWriter: JsonWriter,
        image: Image?,
    ) {
        throw UnsupportedOperationException("Writing of Order related images to JSON is not supported.")
    }
}
