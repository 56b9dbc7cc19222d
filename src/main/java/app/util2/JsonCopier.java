/*
 * Streams a single JSON object or array from a Gson reader to a writer, token by token. copyObject
 * and copyArray call each other to descend into nested values. The writer ends up with the same
 * structure, and the reader is left just past the copied value.
 */
package app.util2;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A copier of Json objects
 */
public abstract class JsonCopier {

    /**
     * Write the current JSON object
     */
    public static void copyObject(JsonReader reader, JsonWriter writer) throws IOException {
        // Precondition: the reader must sit at the start of an object; anything else throws before
        // either stream is touched.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            throw new JsonParseException("Expected begin object, was: " + reader.peek());
        }

        reader.beginObject();
        writer.beginObject();
        while (reader.hasNext()) {
            // Each member's name is written before its value, as the writer requires.
            writer.name(reader.nextName());
            switch (reader.peek()) {
            case NULL:
                reader.nextNull();
                writer.nullValue();
                break;

            case BOOLEAN:
                writer.value(reader.nextBoolean());
                break;

            case NUMBER:
                // Numbers are read as their source text and written raw, so 1.50 or very large
                // integers keep their exact digits instead of passing through a double.
                writer.jsonValue(reader.nextString());
                break;

            case STRING:
                writer.value(reader.nextString());
                break;

            case BEGIN_ARRAY:
                copyArray(reader, writer);
                break;

            case BEGIN_OBJECT:
                copyObject(reader, writer);
                break;

            // Tokens such as END_DOCUMENT land here and abort the copy with a parse exception.
            default:
                throw new JsonParseException("Unexpected JsonToken: " + reader.peek());
            }
        }

        reader.endObject();
        writer.endObject();
    }

    /**
     * Write the current JSON array
     */
    public static void copyArray(JsonReader reader, JsonWriter writer) throws IOException {
        // Same contract as copyObject, but for an array, whose elements carry no names.
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            throw new JsonParseException("Expected begin array, was: " + reader.peek());
        }

        reader.beginArray();
        writer.beginArray();
        while (reader.hasNext()) {

            switch (reader.peek()) {
            case NULL:
                reader.nextNull();
                writer.nullValue();
                break;

            case BOOLEAN:
                writer.value(reader.nextBoolean());
                break;

            case NUMBER:
                // As in objects, numbers are copied as raw text to keep their exact form.
                writer.jsonValue(reader.nextString());
                break;

            case STRING:
                writer.value(reader.nextString());
                break;

            case BEGIN_ARRAY:
                copyArray(reader, writer);
                break;

            case BEGIN_OBJECT:
                copyObject(reader, writer);
                break;

            default:
                throw new JsonParseException("Unexpected JsonToken: " + reader.peek());
            }
        }

        reader.endArray();
        writer.endArray();
    }
}
