/*
 * An unchecked exception for failures while turning story data into models, created only through
 * the two static factories: create for a message alone, and wrap to keep the exception that caused
 * it.
 */
package com.teldevo.data.webservices.story.exceptions;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class StoryProcessingException extends RuntimeException implements Serializable {

    private StoryProcessingException(@NonNull String message) {
        super(message);
    }

    private StoryProcessingException(@NonNull String message, @NonNull Throwable cause) {
        super(message, cause);
    }

    /**
     * Takes the cause first and the message second, the reverse of the constructor's parameter
     * order.
     */
    @NonNull public static StoryProcessingException wrap(@NonNull Exception e, @NonNull String message) {
        return new StoryProcessingException(message, e);
    }

    @NonNull public static StoryProcessingException create(@NonNull String message) {
        return new StoryProcessingException(message);
    }
}
