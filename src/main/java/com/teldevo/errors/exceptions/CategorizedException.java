/*
 * Wraps a throwable in a checked exception tagged with a level, a category and a subcategory, so
 * failures can be logged in one way. Callers start from a static factory, adjust a
 * CategorizedBuilder fluently and call build() or the builder's report(). The constructor formats
 * the message from the builder and searches the cause chain for the frame reported as the origin.
 * The wrapper's own stack trace is kept empty, so file, line and location all come from the cause,
 * and report() hands the instance to ErrorLogger according to its level.
 */
package com.teldevo.errors.exceptions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.teldevo.errors.category.Category;

import java.io.Serializable;

import logging.report.ErrorLogger;

/**
 * Wraps a cause together with a severity level ("warning", "error" or "crash"),
 * a category and a subcategory. Instances are created through {@link CategorizedBuilder}
 * and logged according to their level with {@link #report()}.
 */
@SuppressWarnings("WeakerAccess")
public class CategorizedException extends Exception implements Serializable, Parcelable {
    /**
     * Fallback origin used when the last throwable examined has no stack frames at all.
     */
    protected static final StackTraceElement UNKNOWN_ELEMENT =
            new StackTraceElement("Unknown", "Unspecified", "Unknown", Integer.MAX_VALUE);

    protected final String level;
    protected final String category;
    protected final String subcategory;
    protected final boolean reported;
    protected final StackTraceElement origin;
    /**
     * Counts calls to findOriginElement; each constructor resets it to 0 just before the search,
     * whose depth cutoff reads it.
     */
    protected int stackDepth;

    protected CategorizedException(@NonNull final CategorizedBuilder builder) {
        // The message is taken from the builder's current values, so setters must run before
        // build(); the cause must be non-null because the origin search reads its stack trace.
        super(builder.buildMessage(), builder.cause);

        this.level = builder.level;
        this.category = builder.category;
        this.subcategory = builder.subcategory;
        this.reported = builder.reported;
        this.stackDepth = 0;
        this.origin = findOriginElement(getCause());
    }

    @NonNull public static CategorizedBuilder of(@NonNull final Throwable cause) {
        return new CategorizedBuilder(cause);
    }

    @NonNull public static CategorizedBuilder ofError(@NonNull final Throwable cause) {
        return new CategorizedBuilder(cause).asError();
    }

    @NonNull public static CategorizedBuilder ofCrash(@NonNull final Throwable cause) {
        return new CategorizedBuilder(cause).asCrash();
    }

    @NonNull public static CategorizedBuilder ofWarning(@NonNull final Throwable cause) {
        return new CategorizedBuilder(cause).asWarning();
    }

    /**
     * Returns the first stack frame belonging to the app's own classes, following the
     * chain of causes up to five levels deep.
     */
    @NonNull protected StackTraceElement findOriginElement(@NonNull final Throwable throwable) {
        // Example: for a chain A, B, C where only C has an app frame, A's and B's frames are
        // scanned and C's matching frame is returned. The first call sets stackDepth to 1 and the
        // sixth sees 6 and stops, so at most six throwables are examined.
        stackDepth++;

        for (StackTraceElement element : throwable.getStackTrace()) {
            if (element.getClassName().contains("com.teldevo")) {
                return element;
            }
        }

        // The self-reference check stops a throwable listed as its own cause from recursing again.
        if (throwable.getCause() != null && throwable.getCause() != throwable && stackDepth <= 5) {
            return findOriginElement(throwable.getCause());
        }

        // With no app frame found, the top frame of the last throwable examined is used.
        return throwable.getStackTrace().length > 0
                ? throwable.getStackTrace()[0]
                : UNKNOWN_ELEMENT;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    @NonNull public String getFileName() {
        return origin.getFileName();
    }

    /**
     * Throwable's constructor calls this, and the empty array means the wrapper shows no frames of
     * its own, leaving the cause chain as the only source of locations.
     */
    @NonNull @Override public Throwable fillInStackTrace() {
        super.fillInStackTrace();
        setStackTrace(new StackTraceElement[]{});
        return this;
    }

    @IntRange(from = 1)
    public int getLineNumber() {
        return origin.getLineNumber();
    }

    @NonNull @Override public final Throwable getCause() {
        return super.getCause();
    }

    @NonNull @Override public final String getMessage() {
        return super.getMessage();
    }

    @NonNull
    public String getLocation() {
        return origin.getClassName() + "." + origin.getMethodName();
    }

    @NonNull
    public String getLevel() {
        return level;
    }

    @NonNull
    public String getCauseStackTrace() {
        return Log.getStackTraceString(getCause());
    }

    @NonNull
    public String getSubcategory() {
        return subcategory;
    }

    /**
     * There is no default branch, so a level other than the three names logs nothing; the builder
     * rejects such levels, but the Parcel constructor does not check them.
     */
    public void report() {
        switch (getLevel()) {
            case "crash":
                ErrorLogger.logCrash(this);
                break;
            case "error":
                ErrorLogger.logError(this);
                break;
            case "warning":
                ErrorLogger.logWarning(this);
                break;
        }
    }

    /**
     * Always throws: a RuntimeException cause is rethrown unchanged, while a checked exception or
     * an Error is wrapped in a new RuntimeException.
     */
    public void rethrowCause() {
        Throwable cause = getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                } else {
                    throw new RuntimeException(cause);
                }
    }

    public boolean isReported() {
        return reported;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor; origin is not written
     * but recomputed from the cause on reading.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getMessage());
        dest.writeSerializable(this.getCause());
        dest.writeString(this.level);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        dest.writeInt(reported ? 1 : 0);
    }

    protected CategorizedException(@NonNull Parcel in) {
        super(in.readString(), (Throwable) in.readSerializable());
        this.level = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.reported = in.readInt() == 1;
        this.stackDepth = 0;
        this.origin = findOriginElement(getCause());
    }

    public static final Creator<CategorizedException> CREATOR = new Creator<CategorizedException>() {
        @Override
        public CategorizedException createFromParcel(Parcel source) {
            return new CategorizedException(source);
        }

        @Override
        public CategorizedException[] newArray(int size) {
            return new CategorizedException[size];
        }
    };

    public static class CategorizedBuilder {
        protected final Throwable cause;
        protected String level;
        protected String category;
        protected String subcategory;
        protected boolean reported;

        /**
         * With these defaults, of(cause).build() passes validation without any other call.
         */
        protected CategorizedBuilder(@NonNull final Throwable cause) {
            this.cause = cause;
            this.level = "error";
            this.category = "uncategorized";
            this.subcategory = "uncategorized";
            this.reported = false;
        }

        @NonNull public CategorizedBuilder withCategory(@NonNull final Category category) {
            return withCategoryAndSubcategory(category.categoryName, category.subcategoryName);
        }

        @NonNull public CategorizedBuilder withCategoryAndSubcategory(@NonNull final String category, @NonNull final String subcategory) {
            this.category = category;
            this.subcategory = subcategory;
            return this;
        }

        /**
         * validate() throws IllegalArgumentException for an unknown level or an empty category or
         * subcategory, and then no instance is returned.
         */
        @NonNull public CategorizedException build() {
            final CategorizedException exception = new CategorizedException(this);
            validate();
            return exception;
        }

        @NonNull public CategorizedBuilder withCategoryEntry(@NonNull final Category category){
            return withCategory(category);
        }

        @NonNull public CategorizedBuilder asError() {
            return withLevel("error");
        }

        @NonNull public CategorizedBuilder asCrash() {
            return withLevel("crash");
        }

        @NonNull public CategorizedBuilder withLevel(@NonNull final String level) {
            this.level = level;
            return this;
        }

        /**
         * Builds and logs in one call, so it can throw the same validation errors as build().
         */
        public void report() {
            build().report();
        }

        @NonNull protected String buildMessage() {
            StringBuilder builder = new StringBuilder("[")
                    .append(level)
                    .append("]")
                    .append("[")
                    .append(category)
                    .append(", ")
                    .append(subcategory)
                    .append("] - ");

            // Only the bracketed prefix is upper-cased. Example: level "error", category
            // "network", subcategory "timeout" and cause message "Read timed out" give
            // "[ERROR][NETWORK, TIMEOUT] - Read timed out"; a null cause message appends the text
            // "null".
            return builder.toString().toUpperCase() + cause.getMessage();
        }

        @NonNull public CategorizedBuilder asWarning() {
            return withLevel("warning");
        }

        @NonNull public CategorizedBuilder markReported() {
            this.reported = true;

            return this;
        }

        /**
         * TextUtils.isEmpty treats null as empty, so null values fail too; the level check is
         * case-sensitive, so "Error" is rejected.
         */
        protected void validate() {
            if (TextUtils.isEmpty(level)
                    || !(level.equals("warning") || level.equals("error") || level.equals("crash"))) {
                throw new IllegalArgumentException("The exception level is unset or invalid.");
            }

            if (TextUtils.isEmpty(category)) {
                throw new IllegalArgumentException("The category name is not valid or left empty.");
            }

            if (TextUtils.isEmpty(subcategory)) {
                throw new IllegalArgumentException("The subcategory name is not valid or left empty.");
            }
        }
    }
}
