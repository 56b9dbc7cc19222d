/*
 * Signals an error reported for a named element, keeping the element name and a list of error
 * strings next to the exception message. Every public constructor funnels into the one private
 * constructor. The list forms build the message from the element and the list. The string forms
 * use the given text as the message and start with an empty list. describe() renders the element
 * and errors for logging, and hasError() tests the list for one exact string.
 */
package com.teldevo.data.webservices.components.exceptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class WsErrorException extends IOException implements Serializable {

    private final String element;
    private final List<String> errors;

    public WsErrorException(@NonNull String element, @NonNull List<String> errors) {
        this(element, errors, null);
    }

    public WsErrorException(@NonNull String element, @NonNull String details) {
        this(element, details, null);
    }

    public WsErrorException(@NonNull String element, @NonNull List<String> errors, @Nullable Throwable cause) {
        // The message is the element, a space, then the list's toString; for example, element
        // "user" with errors ["E1", "E2"] gives "user [E1, E2]".
        this(element, element + " " + errors, errors, cause);
    }

    public WsErrorException(@NonNull String element, @NonNull String details, @Nullable Throwable cause) {
        // A fresh empty list is stored, so for exceptions built from a details string hasError is
        // false for every code and describe shows no errors.
        this(element, details, Lists.<String>newArrayList(), cause);
    }

    private WsErrorException(
            @NonNull String element,
            @NonNull String details,
            @NonNull List<String> errors,
            @Nullable Throwable cause
    ) {
        super(details, cause);
        this.element = element;
        this.errors = errors;
    }

    @NonNull
    private String formatErrors(@NonNull List<String> errors) {
        StringBuilder sb = new StringBuilder("Errors: ");
        for (String error : errors) {
            // Each error is followed by "; ", including the last, so ["A", "B"] becomes "Errors:
            // A; B; ".
            sb.append(error).append(";").append(" ");
        }
        return sb.toString();
    }

    @NonNull
    public String describe() {
        // Traced with element "user" and errors ["A"], this returns "Element: 'user; Errors: A; ".
        return "Element: '" + element + "; " + formatErrors(errors);
    }

    @NonNull
    public String getElement() {
        return element;
    }

    @NonNull
    public List<String> getErrors() {
        // Returns the same list object held in the field, which for the list constructors is the
        // one the caller passed in.
        return errors;
    }

    public boolean hasError(@NonNull String code) {
        return errors != null && errors.contains(code);
    }
}
