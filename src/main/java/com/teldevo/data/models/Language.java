/*
 * Holds a display label and a locale string; the no-argument constructor sets both to empty
 * strings rather than null.
 */
package com.teldevo.data.models;

import androidx.annotation.NonNull;

/**
 * Language model.
 */

public class Language {

    private String locale;

    private String label;

    public Language(@NonNull String label, @NonNull String locale) {
        this.label = label;
        this.locale = locale;
    }

    public Language() {
        this.label = "";
        this.locale = "";
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public String getLocale() {
        return locale;
    }

    /**
     * Checks only for null, so an instance from the no-argument constructor, with two empty
     * strings, counts as valid.
     */
    public boolean isValid() {
        return label != null && locale != null;
    }
}
