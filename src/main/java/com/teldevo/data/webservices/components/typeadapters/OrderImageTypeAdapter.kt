/*
 * Gson adapter that reads an order image, sent as one JSON string, into an Image holding small,
 * medium and large URLs, and always throws on writing. It returns null for JSON null, for
 * non-string values, and for a string that is blank or does not begin with a size word.
 */
package com.teldevo.data.webservices.components.typeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.teldevo.data.models.Image

import java.io.IOException

class OrderImageTypeAdapter : TypeAdapter<Image>() {

    override fun write(`out`: JsonWriter, value: Image?) {
        throw UnsupportedOperationException("Writing of Order related images to JSON is not supported.")
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): Image? {
        if (`in`.peek() === JsonToken.NULL) {
            `in`.nextNull();
            return null
        }
        var unmarshalledUrl: String? = if (`in`.hasNext() && `in`.peek() === JsonToken.STRING) `in`.nextString() else null
        // Consumes a non-string value, such as an object, so the reader moves past this image.
        if (unmarshalledUrl == null && `in`.hasNext()) `in`.skipValue()
        if (unmarshalledUrl.isNullOrBlank()) {
            return null
        }
        // here we need to figure out what size is in subject and replace it with small, medium and large ..
        val unmarshalledSize = getImageSize(unmarshalledUrl!!) ?: return null
        // Each URL replaces every occurrence of the found size word, ignoring case: medium/x.jpg
        // gives small/x.jpg, medium/x.jpg and large/x.jpg.
        return Image(
            smallUrl = unmarshalledUrl!!.replace(unmarshalledSize, IMAGE_SIZE_SMALL, true),
            mediumUrl = unmarshalledUrl!!.replace(unmarshalledSize, IMAGE_SIZE_MEDIUM, true),
            largeUrl = unmarshalledUrl!!.replace(unmarshalledSize, IMAGE_SIZE_LARGE, true)
        )
    }

    /**
     * The prefix check is case-sensitive, and any other leading text gives null, so no Image is
     * built.
     */
    private fun getImageSize(urlString: String) = when {
        urlString.startsWith(IMAGE_SIZE_SMALL) -> IMAGE_SIZE_SMALL
        urlString.startsWith(IMAGE_SIZE_MEDIUM) -> IMAGE_SIZE_MEDIUM
        urlString.startsWith(IMAGE_SIZE_LARGE) -> IMAGE_SIZE_LARGE
        else -> null
    }

    private companion object {
        const val IMAGE_SIZE_SMALL = "small"
        const val IMAGE_SIZE_MEDIUM = "medium"
        const val IMAGE_SIZE_LARGE = "large"
    }
}
