/*
 * A country entry with a display label, a locale and a domain; both constructors set all three
 * fields, and after that only the domain can change.
 */
package com.teldevo.data.models;

import androidx.annotation.NonNull;

public class Country {
    private String label;
    private String locale;
    private String domain;

    public Country() {
        label = "";
        locale = "";
        domain = "";
    }

    public Country(@NonNull final String label, @NonNull final String locale, @NonNull final String domain) {
        this.label = label;
        this.locale = locale;
        this.domain = domain;
    }

    @NonNull
    public String getDomain() {
        return domain;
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
     * False if any field is null; empty strings pass, so a default-constructed Country is valid.
     */
    public boolean isValid() {
        return label != null &&
                locale != null &&
                domain != null;
    }

    public void setDomain(@NonNull String domain) {
        this.domain = domain;
    }
}
