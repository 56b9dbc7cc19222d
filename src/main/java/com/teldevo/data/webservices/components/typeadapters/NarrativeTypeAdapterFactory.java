/*
 * Lets Gson deserialize the abstract Narrative type polymorphically by reading the
 * "storyElementType" field and handing the JSON to the adapter for the matching concrete class.
 * create() builds a lookup from type key to Gson's own adapter for each concrete class. The
 * returned adapter parses each value into a tree, picks an adapter by key, decodes, then checks
 * version and validity. Every failure, expected or not, is logged under the "story" category and
 * replaced by an UnsupportedNarrative, so one bad element does not fail the enclosing document.
 * Serialization is not supported.
 */
package com.teldevo.data.webservices.components.typeadapters;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.teldevo.data.models.stories.narratives.IntroNarrative;
import com.teldevo.data.models.stories.narratives.Narrative;
import com.teldevo.data.models.stories.narratives.RelatedStoriesNarrative;
import com.teldevo.data.models.stories.narratives.RelatedStoryNarrative;
import com.teldevo.data.models.stories.narratives.TextNarrative;
import com.teldevo.data.models.stories.narratives.TextWithImageNarrative;
import com.teldevo.data.models.stories.narratives.UnsupportedNarrative;
import com.teldevo.data.webservices.story.exceptions.StoryProcessingException;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.logging.categories.ErrorCategory;
import com.teldevo.stories.models.narratives.validation.NarrativeValidator;
import com.teldevo.stories.models.narratives.validation.VersionChecker;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NarrativeTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Maps each storyElementType value to its concrete class; a key missing here decodes as
     * UnsupportedNarrative, so supporting a new narrative kind means adding a pair.
     */
    private final Set<Pair<String, Class<?>>> narrativeTypes = ImmutableSet.of(
        Pair.create("story-element-intro", IntroNarrative.class),
        Pair.create("story-element-related-stories", RelatedStoriesNarrative.class),
        Pair.create("story-element-related-story", RelatedStoryNarrative.class),
        Pair.create("story-element-text", TextNarrative.class),
        Pair.create("story-element-text-image", TextWithImageNarrative.class)
    );

    @Override
    public @Nullable <T> TypeAdapter<T> create(@NonNull Gson gson, @NonNull TypeToken<T> type) {

        // Returning null tells Gson to try other factories; the check is for exactly Narrative, so
        // requests for the concrete subclasses fall through to Gson's normal adapters.
        if(type.getRawType() != Narrative.class) return null;

        Map<String, TypeAdapter<?>> adaptersByType = new LinkedHashMap<>();

        for (Pair<String, Class<?>> narrativeType : narrativeTypes) {
            // getDelegateAdapter skips this factory when resolving the adapter, so each concrete
            // class gets the adapter Gson would otherwise use for it.
            TypeAdapter<?> adapter = gson.getDelegateAdapter(this, TypeToken.get(narrativeType.second));
            adaptersByType.put(narrativeType.first, adapter);
        }

        // nullSafe makes a JSON null decode to null without reaching read.
        return new NarrativeTypeAdapter<T>(adaptersByType).nullSafe();
    }

    private static class NarrativeTypeAdapter<T> extends TypeAdapter<T> {

        private final Map<String, TypeAdapter<?>> adaptersByType;

        NarrativeTypeAdapter(@NonNull Map<String, TypeAdapter<?>> adaptersByType) {
            this.adaptersByType = adaptersByType;
        }

        @Override
        public void write(JsonWriter out, T value) {
            throw new UnsupportedOperationException("Writing Narratives to JSON is not supported.");
        }

        @Override
        public T read(JsonReader in) {

            try {
                // Parsing the whole value into a tree first lets the type field be looked up
                // wherever it appears in the object, and the same tree is then decoded by the
                // chosen delegate.
                return (T) readNarrative(Streams.parse(in));
            } catch (Exception e) {
                // This catch turns anything readNarrative throws into a logged error and an
                // UnsupportedNarrative. That includes getAsJsonObject on a non-object value and
                // getAsString on a non-primitive type field.
                CategorizedException.create(
                    StoryProcessingException.wrap(e, "An unexpected error occurred while reading a Narrative from JSON. This is unrecoverable.")
                ).withCategory(ErrorCategory.of("story")).log();
                return (T) new UnsupportedNarrative();
            }
        }

        // Any problem while resolving the concrete narrative is logged and yields an UnsupportedNarrative
        @NonNull private Narrative readNarrative(@NonNull JsonElement element) {

            // getAsJsonObject throws if the value is an array or primitive; that exception is
            // handled by the catch in read.
            JsonElement storyElementTypeElement = element.getAsJsonObject().get("storyElementType");

            if(storyElementTypeElement == null) {
                CategorizedException.create(
                    StoryProcessingException.create("Cannot deserialize a Narrative because it does not define a type field named 'storyElementType'.")
                ).withCategory(ErrorCategory.of("story")).log();
                // A missing type field is logged and produces UnsupportedNarrative rather than an
                // exception.
                return new UnsupportedNarrative();
            }

            String type = storyElementTypeElement.getAsString();
            // The lookup is exact and case-sensitive; for example, "story-element-text" selects
            // TextNarrative, while "Story-Element-Text" finds no adapter.
            TypeAdapter<?> typeAdapter = adaptersByType.get(type);

            if (typeAdapter == null) {
                CategorizedException.create(
                    StoryProcessingException.create("Cannot deserialize a Narrative of type '" + type + "' - information or delegate was not found. The Narrative is likely not supported.")
                ).withCategory(ErrorCategory.of("story")).log();
                return new UnsupportedNarrative();
            }

            // Decodes the already parsed tree with the concrete class's adapter, so no further
            // reading from the stream happens here.
            Object compatible = typeAdapter.fromJsonTree(element);

            // The instanceof test is also false for a null result, which therefore becomes
            // UnsupportedNarrative as well.
            if(!(compatible instanceof Narrative)) {
                CategorizedException.create(
                    StoryProcessingException.create("The deserialized object is not an instance of a Narrative Class or its derivatives.")
                ).withCategory(ErrorCategory.of("story")).log();
                return new UnsupportedNarrative();
            }

            Narrative narrative = (Narrative) compatible;

            // The version check runs only after decoding, because the version is read from the
            // decoded object.
            if (!VersionChecker.isSupported(type, narrative.getVersion())) {
                CategorizedException.create(
                    StoryProcessingException.create("The version '" + narrative.getVersion() + "' of the Narrative of type '" + type + "' is not supported.")
                ).withCategory(ErrorCategory.of("story")).log();
                return new UnsupportedNarrative();
            }

            // Validation is the last gate; a narrative that passes decoding and version checks is
            // still replaced if any property value is rejected.
            if (!NarrativeValidator.isValid(type, narrative)) {
                CategorizedException.create(
                    StoryProcessingException.create("The Narrative of type '" + type + "' contains property values that are not supported, rendering the entire Narrative unsupported.")
                ).withCategory(ErrorCategory.of("story")).log();
                return new UnsupportedNarrative();
            }

            return narrative;
        }
    }
}
