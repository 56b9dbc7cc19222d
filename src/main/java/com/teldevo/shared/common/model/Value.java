/*
 * Represents a selectable option: a machine value, a display label, an optional description and an
 * active flag, carried between Android components as a Parcelable. Parcel reads and writes use the
 * order value, active, label, description. equals and hashCode cover all four fields, so calling
 * setActive changes both equality and hash.
 */
package com.teldevo.shared.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class Value implements Parcelable {

    protected String value;
    protected String label;
    protected String description;
    protected boolean active;

    public Value() {
    }

    public Value(@NonNull String value, @NonNull String label, boolean active) {

        this.value = value;
        this.active = active;
        this.label = label;
    }

    public Value(@NonNull String value, @NonNull String label, boolean active, @Nullable String description) {

        this.value = value;
        this.active = active;
        this.label = label;
        this.description = description;
    }

    /**
     * Reads in the same order writeToParcel writes; any nonzero byte counts as active.
     */
    protected Value(@NonNull Parcel in) {
        value = in.readString();
        active = in.readByte() != 0;
        label = in.readString();
        description = in.readString();
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    /**
     * The icon name is the value string itself, so two options with the same value share an icon
     * name.
     */
    @NonNull
    public String getIconName() {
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

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public static final Creator<Value> CREATOR = new Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel in) {
            return new Value(in);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };

    /**
     * Objects.equals makes a null field equal only to null; because classes must match exactly, a
     * subclass instance never equals a plain Value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Value value1 = (Value) o;
        return active == value1.active &&
            Objects.equals(value, value1.value) &&
            Objects.equals(label, value1.label) &&
            Objects.equals(description, value1.description);
    }

    /**
     * Includes the active flag, so an instance stored in a hash-based collection must not be
     * toggled while it is stored there.
     */
    @Override
    public int hashCode() {
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    /**
     * Returns the label, so string conversion yields the display text rather than the value.
     */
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
        dest.writeString(value);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(label);
        dest.writeString(description);
    }
}
