/*
 * Gson adapter that turns any response body into the shared EmptyBody.INSTANCE and discards
 * whatever JSON is there. Serialising an EmptyBody is not supported and throws
 * UnsupportedOperationException.
 */
package com.teldevo.data.webservices.components.typeadapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.teldevo.shared.common.model.EmptyBody;

import java.io.IOException;

public class EmptyTypeAdapter extends TypeAdapter<EmptyBody> {

    @Override
    public void write(JsonWriter out, EmptyBody value) throws IOException {
        writeEmpty(out, value);
    }

    public void writeEmpty(JsonWriter out, EmptyBody value) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public EmptyBody read(JsonReader in) throws IOException {
        // A value still ahead is skipped so the reader ends up consumed, and at end of document
        // nothing is read.
        if (in.peek() != JsonToken.END_DOCUMENT) {
            in.skipValue();
        }
        return EmptyBody.INSTANCE;
    }

}
