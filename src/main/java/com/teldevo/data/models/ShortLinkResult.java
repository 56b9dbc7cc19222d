/*
 * Pairs a long URL with its short form, exposed through read-only getters.
 */
package com.teldevo.data.models;

public class ShortLinkResult {

    private String longUrl;
    private String shortUrl;

    public String getLongUrl() {
        return longUrl;
    }

    public String getShortUrl() {
        return shortUrl;
    }
}
