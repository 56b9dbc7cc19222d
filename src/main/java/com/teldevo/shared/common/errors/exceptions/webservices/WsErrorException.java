package com.teldevo.shared.common.errors.exceptions.webservices;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Exception carrying the errors reported for a web service element.
 */
public class WsErrorException extends IOException implements Serializable {

    private final String element;

    /**
     * May be null when a null list is passed in; hasError checks for it.
     */
    private final List errors;

    public WsErrorException(String element, List errors) {
        this(element,errors, null);
    }

    public WsErrorException(String element, String message) {
        this(element, message, null);
    }

    /**
     * Construct the Object.
     *
     * @param element error element type
     * @param errors  list of the error elements
     * @param cause   the cause
     */
    public WsErrorException(String element, List errors, Throwable cause) {
        // The message is the element followed by the list's toString, e.g. "booking [a, b]".
        this(element, element + " " + errors, errors, cause);
    }

    public WsErrorException(String element, String message, Throwable cause) {
        // A String message gets an empty list, so getErrors is non-null on this path.
        this(element, message, new ArrayList(), cause);
    }

    private WsErrorException(String element, String message, List errors, Throwable cause) {
        super(message, cause);
        this.element = element;
        this.errors = errors;
    }

    /**
     * Formats the list of the errors as a single string.
     */
    private String formatErrors(List errors) {
        StringBuilder errorString = new StringBuilder("Errors: ");
        // Every element is cast to String; a non-String element throws ClassCastException. For
        // ["a", "b"] the result is "Errors: a; b; ".
        for(String error : (List<String>) errors) {
            errorString.append(error).append("; ");
        }
        return errorString.toString();
    }

    /**
     * Needs a non-null errors list, because formatErrors iterates it.
     */
    public String describe() {
        return "Element: '" + this.element + "; " + formatErrors(this.errors);
    }

    public String getElement() {
        return this.element;
    }

    public List getErrors() {
        return this.errors;
    }

    public boolean hasError(String error) {
        return this.errors != null && this.errors.contains(error);
    }
}
