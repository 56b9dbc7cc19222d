/*
 * IOException carrying the response body and the request URL alongside the message, so handlers
 * can inspect what came back.
 */
package com.teldevo.shared.common.errors.exceptions.webservices;

import java.io.IOException;
import java.io.Serializable;

/**
 * Exception thrown when the response was HTML
 */
public class HtmlResponseException extends IOException implements Serializable {

    private final String body;
    private final String url;

    /**
     * Body and url are stored exactly as given, with no checks.
     */
    public HtmlResponseException(String message, String body, String url) {
        super(message);
        this.body = body;
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public String getBody() {
        return this.body;
    }
}
