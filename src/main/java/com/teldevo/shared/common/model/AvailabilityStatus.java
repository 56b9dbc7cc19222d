package com.teldevo.shared.common.model;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Value object representing the availability status of an element
 */
public class AvailabilityStatus {

    private int status;

    /**
     * Accepts any int, not only Status values; unknown values print as "EMPTY" and every is* check
     * returns false for them.
     */
    public AvailabilityStatus(int status) {
        this.status = status;
    }

    @NonNull
    public static AvailabilityStatus available() {
        return new AvailabilityStatus(Status.AVAILABLE);
    }

    @NonNull
    public static AvailabilityStatus invalidCheckIn() {
        return new AvailabilityStatus(Status.INVALID_CHECK_IN);
    }

    @NonNull
    public static AvailabilityStatus notAllowed() {
        return new AvailabilityStatus(Status.NOT_ALLOWED);
    }

    @NonNull
    public static AvailabilityStatus unavailable() {
        return new AvailabilityStatus(Status.UNAVAILABLE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check makes instances of different subclasses unequal even when their status
        // matches.
        if (o == null || getClass() != o.getClass()) return false;

        AvailabilityStatus that = (AvailabilityStatus) o;

        return status == that.status;
    }

    /**
     * Returns the value representing the status of the element
     */
    public int getValue() {
        return status;
    }

    @Override
    public int hashCode() {
        // The status itself is the hash, e.g. -1 for NOT_ALLOWED, consistent with equals.
        return status;
    }

    /**
     * Returns true if the element is available
     */
    public boolean isAvailable() {
        return status == Status.AVAILABLE;
    }

    /**
     * Returns true if the element is not available because the check-in date is wrong
     */
    public boolean isInvalidCheckIn() {
        return status == Status.INVALID_CHECK_IN;
    }

    /**
     * Returns true if the availability status of the element does not allow the user to select the element.
     */
    public boolean isNotSelectable() {
        // True for every known status except AVAILABLE; false for an unknown value.
        return isNotAllowed() || isUnavailable() || isInvalidCheckIn();
    }

    /**
     * Returns true if the element is not available.
     */
    public boolean isUnavailable() {
        return status == Status.UNAVAILABLE;
    }

    @NonNull
    @Override
    public String toString() {
        switch (status) {
            case Status.AVAILABLE:
                return "AVAILABLE";
            case Status.INVALID_CHECK_IN:
                return "INVALID_CHECK_IN";
            case Status.UNAVAILABLE:
                return "UNAVAILABLE";
            case Status.NOT_ALLOWED:
                return "NOT_ALLOWED";
            default:
                return "EMPTY";
        }
    }

    private boolean isNotAllowed() {
        return status == AvailabilityStatus.Status.NOT_ALLOWED;
    }

    /**
     * Source retention only: the annotation is gone at runtime and nothing checks the range, so
     * callers must pass one of these ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int AVAILABLE = 2;
        int INVALID_CHECK_IN = 1;
        int UNAVAILABLE = 0;
        int NOT_ALLOWED = -1;
    }
}
