/*
 * Represents one selectable entry: a value string, an optional count, label and description, and
 * an active flag that can be toggled. equals and hashCode use all five fields. The Parcelable code
 * writes and reads them in one fixed order.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class Value implements Parcelable {

    /**
     * These fields are protected, so subclasses can read and set them directly.
     */
    protected String value;
    protected String count;
    protected boolean active;
    protected String label;
    protected String description;

    @Override
    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        // Because of the getClass comparison, a subclass instance is never equal to a Value, even
        // with the same five fields.
        if (rhs == null || getClass() != rhs.getClass()) {
            return false;
        }

        Value value1 = (Value) rhs;
        if (active != value1.active) {
            return false;
        }
        if (!Objects.equals(value, value1.value)) {
            return false;
        }
        if (!Objects.equals(count, value1.count)) {
            return false;
        }
        if (!Objects.equals(label, value1.label)) {
            return false;
        }
        return Objects.equals(description, value1.description);
    }

    @Nullable
    public String getCount() {
        return count;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getIconName() {
        // The icon name is the value string itself, so a value of pool gives an icon name of pool.
        return getValue();
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, using the 31-multiplier pattern with 0
        // for a null string.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * active takes part in equals and hashCode, so toggling it changes the object's hash. An
     * instance stored in a HashSet or used as a HashMap key should be removed before the change
     * and added back afterwards.
     */
    public void setActive(final boolean active) {
        this.active = active;
    }

    @NonNull
    @Override
    public String toString() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.count);
        // Stored as byte 1 or 0; the Parcel constructor treats any non-zero byte as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeString(this.description);
    }

    public Value() {
    }

    public Value(@NonNull String value, boolean active) {
        this.value = value;
        this.active = active;
    }

    public Value(@NonNull String option, @NonNull String label, boolean active) {
        this.value = option;
        this.active = active;
        this.label = label;
    }

    /**
     * The countLabel argument fills the count field.
     */
    public Value(@NonNull String option, @Nullable String countLabel, @Nullable String label, @Nullable String description, boolean active) {
        this.value = option;
        this.count = countLabel;
        this.label = label;
        this.description = description;
        this.active = active;
    }

    protected Value(@NonNull Parcel in) {
        this.value = in.readString();
        this.count = in.readString();
        this.active = in.readByte() != 0;
        this.label = in.readString();
        this.description = in.readString();
    }

    public static final Creator<Value> CREATOR = new Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel source) {
            return new Value(source);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };
}
