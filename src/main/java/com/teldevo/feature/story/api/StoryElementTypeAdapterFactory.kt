/*
 * Lets Gson deserialize the polymorphic StoryElement. When Gson asks for an adapter for exactly
 * StoryElement, create builds one delegate adapter per known element class and returns a read-only
 * adapter. Reading parses the JSON into a tree, picks the delegate by the storyElementType field,
 * then checks the element's version with StoryElementVersions and its content with
 * StoryElementValidator. Any failure yields an UnsupportedStoryElement instead of an exception,
 * and most failures are logged under StoryErrorCategory.processing. Writing always throws.
 */
package com.teldevo.feature.story.api

import android.util.Pair
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.teldevo.feature.story.StoryErrorCategory
import com.teldevo.feature.story.api.exceptions.StoryProcessingException
import com.teldevo.feature.story.model.elements.IntroStoryElement
import com.teldevo.feature.story.model.elements.RelatedStoriesElement
import com.teldevo.feature.story.model.elements.RelatedStoryElement
import com.teldevo.feature.story.model.elements.TextStoryElement
import com.teldevo.feature.story.model.elements.TextWithImageStoryElement
import com.teldevo.feature.story.model.elements.UnsupportedStoryElement
import com.teldevo.shared.common.model.StoryElement
import app.errors2.HtgErrorUtils

class StoryElementTypeAdapterFactory : TypeAdapterFactory {
    /**
     * These pairs become the keys of the delegate map; a type that is not listed has no delegate
     * and is read as UnsupportedStoryElement.
     */
    private val typeToElementClass: Set<Pair<StoryElement.Type, Class<out StoryElement>>> = setOf(
        Pair.create(StoryElement.Type.INTRO, IntroStoryElement::class.java),
        Pair.create(StoryElement.Type.RELATED_STORIES, RelatedStoriesElement::class.java),
        Pair.create(StoryElement.Type.RELATED_STORY, RelatedStoryElement::class.java),
        Pair.create(StoryElement.Type.TEXT, TextStoryElement::class.java),
        Pair.create(StoryElement.Type.TEXT_WITH_IMAGE, TextWithImageStoryElement::class.java),
    )

    override fun <T : Any?> create(
        gson: Gson,
        type: TypeToken<T>,
    ): TypeAdapter<T>? {
        // The match is on the exact raw type, so concrete classes such as TextStoryElement fall
        // through to Gson's normal adapters, which is what the delegates rely on.
        if (type.rawType != StoryElement::class.java) return null

        val delegates: MutableMap<StoryElement.Type, TypeAdapter<out StoryElement>> = mutableMapOf()
        // getDelegateAdapter skips this factory, so each delegate is the adapter Gson would
        // otherwise use for that concrete class.
        typeToElementClass.forEach { typeToElement ->
            delegates[typeToElement.first] =
                gson.getDelegateAdapter(
                    /* skipPast = */
                    this, /* type = */
                    TypeToken.get(typeToElement.second),
                )
        }

        // nullSafe handles a JSON null without reaching read or write, so a null element is read
        // as null.
        @Suppress("UNCHECKED_CAST")
        return StoryElementTypeAdapter(
            delegateByType = delegates,
        ).nullSafe() as TypeAdapter<T>
    }

    private class StoryElementTypeAdapter(
        private val delegateByType: Map<StoryElement.Type, TypeAdapter<out StoryElement>>,
    ) : TypeAdapter<StoryElement>() {
        override fun write(
            writer: JsonWriter,
            value: StoryElement?,
        ) {
            // StoryElement can only be deserialized; any attempt to serialize one fails here.
            throw UnsupportedOperationException("Writing StoryElements to JSON is not supported.")
        }

        @Suppress("TooGenericExceptionCaught")
        override fun read(reader: JsonReader): StoryElement? {
            var storyElement: StoryElement?
            try {
                // Parsing into a tree consumes the whole value before any check, so a rejected
                // element still leaves the reader at the next value.
                val jsonElement = Streams.parse(reader)
                storyElement = readElement(jsonElement = jsonElement)
            } catch (e: Exception) {
                storyElement = UnsupportedStoryElement()
                reportError(message = "An unexpected error occurred while reading a StoryElement from JSON. This is unrecoverable.")
            }
            return storyElement
        }

        private fun readElement(jsonElement: JsonElement): StoryElement {
            // asJsonObject throws if the element is not a JSON object, and read turns that into an
            // UnsupportedStoryElement.
            val jsonObject = jsonElement.asJsonObject
            val storyElementTypeJsonElement = jsonObject.get("storyElementType")
            if (storyElementTypeJsonElement == null) {
                reportError("Cannot deserialize a StoryElement because it does not define a type field named 'storyElementType'.")
                return UnsupportedStoryElement()
            }

            val storyElementTypeContent = storyElementTypeJsonElement.asString
            // fromKey can return null (the result is unwrapped with !! below), and an unknown key
            // then finds no delegate.
            val storyElementType = StoryElement.Type.fromKey(storyElementTypeContent)
            val delegate: TypeAdapter<out StoryElement>? = delegateByType[storyElementType]
            if (delegate == null) {
                // Keys in curatedOffersKeys still become UnsupportedStoryElement; only the error
                // log is skipped. Example: "story-element-curated-offers" returns an unsupported
                // element without logging.
                if (!curatedOffersKeys.contains(storyElementTypeContent)) {
                    reportError(
                        message = "Cannot deserialize a StoryElement of type '$storyElementTypeContent" +
                            "' - information or delegate was not found. The StoryElement is likely not supported.",
                    )
                }
                return UnsupportedStoryElement()
            }

            // Reuses the parsed tree, so the JSON is not read from the stream a second time.
            val potentialElement = delegate.fromJsonTree(jsonElement)
            if (potentialElement !is StoryElement) {
                reportError(message = "The deserialized object is not an instance of a StoryElement Class or its derivatives.")
                return UnsupportedStoryElement()
            }

            var element: StoryElement = potentialElement
            // storyElementType cannot be null here, because a delegate was found for it. Example:
            // a TEXT element with version "v2" fails the "v1" check and is returned as
            // unsupported.
            if (!StoryElementVersions.isSupportedVersion(
                    storyElementType!!,
                    element.version,
                )
            ) {
                reportError(
                    message = "The version '${element.version}' of the StoryElement of type " +
                        "'$storyElementType' is not supported.",
                )
                return UnsupportedStoryElement()
            }

            // Validation runs last, only on elements whose version is already supported.
            if (!StoryElementValidator.isElementValid(storyElementType, element)) {
                element = UnsupportedStoryElement()
                reportError(
                    message = "The StoryElement of type '$storyElementType' contains property values that are not " +
                        "supported, rendering the entire StoryElement unsupported.",
                )
            }

            return element
        }

        /**
         * Only logs; it never throws, so callers return an unsupported element themselves.
         */
        private fun reportError(message: String) {
            HtgErrorUtils.logThrowable(
                StoryProcessingException.of(message),
                StoryErrorCategory.processing,
            )
        }
    }

    companion object {
        // Element types without a delegate that are skipped without reporting an error.
        private val curatedOffersKeys: List<String> = listOf(
            "story-element-curated-offers",
        )
    }
}
