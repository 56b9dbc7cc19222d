/*
 * A currency entry pairing a display label with a currency value; both constructors set the two
 * fields and no setter changes them afterward.
 */
package com.teldevo.data.models;

import androidx.annotation.NonNull;

public class Currency {
    private String label;
    private String currency;

    public Currency() {
        label = "";
        currency = "";
    }

    public Currency(@NonNull final String label, @NonNull final String currency) {
        this.label = label;
        this.currency = currency;
    }

    @NonNull
    public String getCurrency() {
        return currency;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    /**
     * Checks only for null; the empty strings from the no-argument constructor still count as
     * valid.
     */
    public boolean isValid() {
        return label != null &&
                currency != null;
    }
}
