/*
 * Carries a user-facing message kept apart from the technical title passed to Exception, together
 * with an optional category and cause. Instances are built with LocalizedBuilder, starting from
 * of() or ofWithCategory(), and can be written to and read back from a Parcel.
 */
package com.teldevo.errors.exceptions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

public class LocalizedException extends Exception implements Serializable, Parcelable {

    @NonNull
    protected final String localizedMessage;
    protected final String category;

    protected LocalizedException(@NonNull final LocalizedBuilder builder) {
        // The title becomes getMessage() and is null unless withTitle was called; the user-facing
        // text is returned by getLocalizedMessage() instead.
        super(builder.title, builder.cause);
        localizedMessage = builder.message;
        category = builder.category;
    }

    @NonNull
    public static LocalizedBuilder of(@NonNull final String message) {
        return new LocalizedBuilder(message);
    }

    @NonNull public static LocalizedBuilder ofWithCategory(@NonNull final String category, @NonNull final String message) {
        return new LocalizedBuilder(category, message);
    }

    @Nullable public String getCategory() {
        return category;
    }

    /**
     * Equality uses only the localized message and the category, so two instances with the same
     * text and category but different titles or causes are equal; hashCode uses the same two
     * fields so the two methods agree.
     */
    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof LocalizedException)) {
            return false;
        }

        LocalizedException that = (LocalizedException) o;

        return !(!Objects.equals(getLocalizedMessage(), that.getLocalizedMessage())
                || !Objects.equals(getCategory(), that.getCategory()));
    }

    @NonNull
    @Override public String getLocalizedMessage() {
        return localizedMessage;
    }

    @Override public int hashCode() {
        return Objects.hash(getLocalizedMessage(), getCategory());
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor; the title goes through
     * getMessage() and the cause is written as a Serializable.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getMessage());
        dest.writeSerializable(this.getCause());
        dest.writeString(this.localizedMessage);
        dest.writeString(this.category);
    }

    protected LocalizedException(@NonNull Parcel in) {
        super(in.readString(), (Throwable) in.readSerializable());
        this.localizedMessage = in.readString();
        this.category = in.readString();
    }

    public static final Creator<LocalizedException> CREATOR = new Creator<LocalizedException>() {
        @Override
        public LocalizedException createFromParcel(Parcel source) {
            return new LocalizedException(source);
        }

        @Override
        public LocalizedException[] newArray(int size) {
            return new LocalizedException[size];
        }
    };

    public static class LocalizedBuilder {
        protected final String message;
        protected Throwable cause;
        protected String title;
        protected String category;

        /**
         * This constructor leaves category null until withCategory sets it.
         */
        protected LocalizedBuilder(@NonNull final String message) {
            this.message = message;
        }

        protected LocalizedBuilder(@NonNull final String category, @NonNull final String message) {
            this.category = category;
            this.message = message;
        }

        @NonNull
        public LocalizedException build() {
            return new LocalizedException(this);
        }

        @NonNull
        public LocalizedBuilder withCause(@Nullable final Throwable throwable) {
            this.cause = throwable;
            return this;
        }

        @NonNull
        public LocalizedBuilder withCategory(@Nullable final String category) {
            this.category = category;
            return this;
        }

        @NonNull
        public LocalizedBuilder withTitle(@Nullable final String title) {
            this.title = title;
            return this;
        }
    }
}
