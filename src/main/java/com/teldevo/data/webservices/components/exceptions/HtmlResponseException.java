/*
 * An IOException that keeps a URL and a body string alongside its message; all three are required
 * non-null at construction and are returned unchanged by the getters.
 */
package com.teldevo.data.webservices.components.exceptions;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Serializable;

/**
 * Extending IOException lets this be thrown through I/O method signatures without wrapping.
 */
public class HtmlResponseException extends IOException implements Serializable {

    private final String url;
    private final String body;

    public HtmlResponseException(
            @NonNull String message,
            @NonNull String url,
            @NonNull String body
    ) {
        super(message);
        this.url = url;
        this.body = body;
    }

    @NonNull
    public String getBody() {
        return body;
    }

    @NonNull
    public String getUrl() {
        return url;
    }
}
