/*
 * Reads a JSON object into a map from setting name to string value. String values are stored as
 * they are. Nested objects and arrays are copied through JsonCopier into JSON text. Nulls are
 * dropped. Numbers, booleans and failed copies are reported under "json_parsing" and left out.
 * Writing is not supported.
 */
package com.teldevo.data.webservices.components.typeadapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.logging.categories.ErrorCategories;
import app.util2.JsonCopier;
import com.teldevo.utils.StringFormat;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class SettingsTypeAdapter extends TypeAdapter<Map<String, String>> {

    @Override
    public Map<String, String> read(JsonReader in) throws IOException {
        // A JSON null in place of the object decodes to null rather than an empty map.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // A HashMap keeps no key order, and a repeated key keeps its last stored value.
        final Map<String, String> settings = new HashMap<>();
        in.beginObject();

        while (in.hasNext()) {
            final String propertyKey = in.nextName();
            if (in.peek() == JsonToken.STRING) {
                // For example, {"a": "x", "b": {"c": 1}, "d": true} stores a as "x" and b as the
                // text JsonCopier writes for the nested object, while d is reported and left out.
                settings.put(propertyKey, in.nextString());
            } else if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                // Nested objects and arrays are stored as their raw JSON text
                if (in.peek() == JsonToken.BEGIN_OBJECT || in.peek() == JsonToken.BEGIN_ARRAY) {
                    StringWriter stringWriter = new StringWriter();
                    JsonWriter jsonWriter = new JsonWriter(stringWriter);

                    try {
                        if (in.peek() == JsonToken.BEGIN_OBJECT) {
                            JsonCopier.copyObject(in, jsonWriter);
                        } else {
                            JsonCopier.copyArray(in, jsonWriter);
                        }
                    } catch (Exception e) {
                        CategorizedException
                            .of(new RuntimeException("Failed to parse setting value. key - " + propertyKey, e))
                            .withCategory(ErrorCategories.of("json_parsing")).report();
                        // When copying fails, nothing is stored for this key and the loop moves on
                        // to the next name.
                        continue;
                    }

                    // Flushing pushes any buffered output into the StringWriter before its text is
                    // taken.
                    jsonWriter.flush();
                    jsonWriter.close();

                    settings.put(propertyKey, stringWriter.toString());
                } else {
                    // This branch covers numbers and booleans, which are not kept as settings.
                    CategorizedException
                        .of(new IllegalStateException(StringFormat.format("Key %s value doesn't support", propertyKey)))
                        .withCategory(ErrorCategories.of("json_parsing")).report();
                    in.skipValue();
                }
            }
        }

        in.endObject();

        return settings;
    }

    @Override
    public void write(JsonWriter out, Map<String, String> value) {
        throw new UnsupportedOperationException();
    }
}
