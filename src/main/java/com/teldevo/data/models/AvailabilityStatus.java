/*
 * Wraps one of four int codes for offer availability, checked at compile time through the Status
 * IntDef. Instances come from the four static factories, since the constructor is package-private.
 * Each predicate compares the stored code. equals and hashCode use only the code, so two instances
 * with the same status are interchangeable as map keys or set members.
 */
package com.teldevo.data.models;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class for the possible offer availability statuses.
 */
public class AvailabilityStatus {
    /**
     * With SOURCE retention the annotation serves only lint checks; at runtime status is a plain
     * int and can hold any value passed to the constructor.
     */
    @IntDef({Status.NOT_ALLOWED, Status.UNAVAILABLE, Status.INVALID_CHECK_IN, Status.AVAILABLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int NOT_ALLOWED = -1;
        int UNAVAILABLE = 0;
        int INVALID_CHECK_IN = 1;
        int AVAILABLE = 2;
    }

    @Status
    private int status;

    @NonNull
    public static AvailabilityStatus available() {
        return new AvailabilityStatus(Status.AVAILABLE);
    }

    @NonNull
    public static AvailabilityStatus unavailable() {
        return new AvailabilityStatus(Status.UNAVAILABLE);
    }

    @NonNull
    public static AvailabilityStatus invalidCheckIn() {
        return new AvailabilityStatus(Status.INVALID_CHECK_IN);
    }

    @NonNull
    public static AvailabilityStatus notAllowed() {
        return new AvailabilityStatus(Status.NOT_ALLOWED);
    }

    /**
     * Package-private, so code outside this package must use the factories.
     */
    AvailabilityStatus(@Status int status) {
        this.status = status;
    }

    public boolean isAvailable() {
        return status == Status.AVAILABLE;
    }

    boolean isInvalidCheckIn() {
        return status == Status.INVALID_CHECK_IN;
    }

    private boolean isNotAllowed() {
        return status == Status.NOT_ALLOWED;
    }

    /**
     * True for NOT_ALLOWED, UNAVAILABLE and INVALID_CHECK_IN. It is false for AVAILABLE and also
     * for any code outside the four constants: status 2 gives false, and status 5 gives false as
     * well.
     */
    public boolean isNotSelectable() {
        return isNotAllowed() || isUnavailable() || isInvalidCheckIn();
    }

    public boolean isUnavailable() {
        return status == Status.UNAVAILABLE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AvailabilityStatus that = (AvailabilityStatus) o;

        return status == that.status;
    }

    public int getValue() {
        return status;
    }

    @Override
    public int hashCode() {
        // Returns the code itself, which stays consistent with equals because equals compares only
        // status.
        return status;
    }

    @Override
    @NonNull
    public String toString() {
        switch (status) {
            case Status.AVAILABLE:
                return "AVAILABLE";

            case Status.UNAVAILABLE:
                return "UNAVAILABLE";

            case Status.INVALID_CHECK_IN:
                return "INVALID_CHECK_IN";

            case Status.NOT_ALLOWED:
                return "NOT_ALLOWED";

            // Reached only when status holds a value other than the four constants.
            default:
                return "EMPTY";
        }
    }
}
