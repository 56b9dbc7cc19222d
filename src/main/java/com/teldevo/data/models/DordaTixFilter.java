/*
 * Boolean filter that adds an availability flag, a description and a label to the state kept in
 * BaseFilter, and turns its active state into one request output. It moves between Android
 * components as a Parcelable: BaseFilter writes and reads its own part first, then this class
 * appends its three fields in a fixed order.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.teldevo.shared.common.model.filters.FilterOutput;

import java.util.List;
import java.util.Objects;

/**
 * Free cancellation filter.
 */
public class DordaTixFilter extends BaseFilter {

    /**
     * Rebuilds instances through the protected Parcel constructor, so reading follows the same
     * order that writeToParcel used.
     */
    public static final Creator<DordaTixFilter> CREATOR = new Creator<DordaTixFilter>() {
        @Override
        public DordaTixFilter createFromParcel(Parcel in) {
            return new DordaTixFilter(in);
        }

        @Override
        public DordaTixFilter[] newArray(int size) {
            return new DordaTixFilter[size];
        }
    };

    private boolean available;
    private String description;
    private String label;

    public DordaTixFilter(@NonNull String name, boolean value) {
        super(name, value);
    }

    public DordaTixFilter() {
    }

    public String getDescription() {
        return this.description;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isAvailable() {
        return available;
    }

    @NonNull
    @Override
    public List<FilterOutput> getOutput() {
        // Builds a new one-element list on each call, pairing the filter name with "1" or "0".
        return Lists.newArrayList(
                new FilterOutput(getFilterName(), this.getActiveValue())
        );
    }

    public String getActiveValue() {
        // Encodes the active state as text: an active filter yields "1" and an inactive one yields
        // "0".
        return isActive() ? "1" : "0";
    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DordaTixFilter that = (DordaTixFilter) o;

        // Only available, description and label are compared, and hashCode uses the same three, so
        // state kept in BaseFilter does not take part in equality.
        return available == that.available &&
            Objects.equals(getDescription(), that.getDescription()) &&
            Objects.equals(getLabel(), that.getLabel());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getDescription(), getLabel(), available);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass data as a single byte, 1 for true and 0 for false; the
        // Parcel constructor must read the fields in this same order.
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.label);
    }

    protected DordaTixFilter(Parcel in) {
        super(in);
        // Any nonzero byte reads back as true.
        this.available = in.readByte() != 0;
        this.description = in.readString();
        this.label = in.readString();
    }
}
