/*
 * Checked exception that keeps a user-facing localized message and an optional key next to the
 * ordinary message and cause. It is built through Builder and can travel in a Parcel. The Parcel
 * constructor reads fields in the exact order writeToParcel writes them: message, cause, localized
 * message, key. Equality and hash use only the localized message and key.
 */
package com.teldevo.shared.common.errors.exceptions;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class LocalizedException extends Exception
    implements Serializable, Parcelable {

    public static final Creator<LocalizedException> CREATOR = new Creator<LocalizedException>() {
        @Override
        public LocalizedException createFromParcel(Parcel in) {
            return new LocalizedException(in);
        }

        @Override
        public LocalizedException[] newArray(int size) {
            return new LocalizedException[size];
        }
    };
    protected final String localizedMessage;
    protected final String key;

    /**
     * Message and cause stay null unless they are set on the builder before build.
     */
    protected LocalizedException(Builder builder) {
        super(builder.message, builder.cause);
        localizedMessage = builder.localizedMessage;
        key = builder.key;
    }

    /**
     * Reads must match the write order in writeToParcel; reordering either side shifts every later
     * field.
     */
    protected LocalizedException(Parcel in) {
        super(in.readString(), (Throwable)in.readSerializable());
        localizedMessage = in.readString();
        key = in.readString();
    }

    public static Builder builder(String localizedMessage) {
        return new Builder(localizedMessage);
    }

    /**
     * Same as calling key(key) after builder(localizedMessage).
     */
    public static Builder builder(String key, String localizedMessage) {
        return new Builder(key, localizedMessage);
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalizedException)) {
            return false;
        }
        LocalizedException that = (LocalizedException) o;
        // Message and cause are ignored, so two exceptions with equal localized message and key
        // are equal even when their causes differ.
        return Objects.equals(getLocalizedMessage(), that.getLocalizedMessage()) &&
            Objects.equals(getKey(), that.getKey());
    }

    @Override
    public String getLocalizedMessage() {
        return localizedMessage;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getLocalizedMessage(), getKey());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getMessage());
        // The cause goes in as a Serializable, and the Parcel constructor casts it back to
        // Throwable.
        dest.writeSerializable(getCause());
        dest.writeString(localizedMessage);
        dest.writeString(key);
    }

    public static class Builder {
        protected final String localizedMessage;
        protected String message;
        protected Throwable cause;
        protected String key;


        protected Builder(String localizedMessage) {
            this.localizedMessage = localizedMessage;
        }

        protected Builder(String key, String localizedMessage) {
            this.key = key;
            this.localizedMessage = localizedMessage;
        }

        public LocalizedException build() {
            return new LocalizedException(this);
        }

        public Builder cause(Throwable cause) {
            this.cause = cause;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }
    }
}
