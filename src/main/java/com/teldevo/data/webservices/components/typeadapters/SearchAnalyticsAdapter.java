/*
 * Gson adapter that keeps search analytics as raw JSON text. read() copies the incoming value into
 * a string through JsonCopier and wraps that text in AnalyticsData.SearchAnalytics. Writing is not
 * supported and throws UnsupportedOperationException.
 */
package com.teldevo.data.webservices.components.typeadapters;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

import app.util2.JsonCopier;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.model.AnalyticsData;

import java.io.IOException;
import java.io.StringWriter;

public class SearchAnalyticsAdapter extends TypeAdapter<AnalyticsData.SearchAnalytics> {

    @Override
    public void write(JsonWriter out, AnalyticsData.SearchAnalytics value) throws IOException {
        writeAnalytics(out, value);
    }

    public void writeAnalytics(JsonWriter out, AnalyticsData.SearchAnalytics value) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public AnalyticsData.SearchAnalytics read(JsonReader in) throws IOException {
        // A JSON null is consumed and mapped to a null field.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        StringWriter writer = new StringWriter();
        JsonWriter out = new JsonWriter(writer);

        try {
            JsonCopier.copyObject(in, out);
        } catch (IOException e) {
            HtgErrorUtils.logThrowable(
                e,
                AppErrorCategory.INSTANCE.getWebservices(),
                null,
                Severity.ERROR
            );

            return null;
        }

        // The writer is flushed before its buffered text is taken as the payload.
        out.flush();
        out.close();

        return new AnalyticsData.SearchAnalytics(writer.toString());
    }

}
