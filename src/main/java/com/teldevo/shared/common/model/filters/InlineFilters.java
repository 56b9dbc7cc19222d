/*
 * Wraps a single value filter so it can move between Android components as a Parcelable. Equality
 * and hash depend only on the wrapped filter, and two wrappers holding null are equal.
 */
package com.teldevo.shared.common.model.filters;

import android.os.Parcel;
import android.os.Parcelable;

public class InlineFilters implements Parcelable {

    public static final Creator<InlineFilters> CREATOR = new Creator<InlineFilters>() {
        @Override
        public InlineFilters createFromParcel(Parcel in) {
            return new InlineFilters(in);
        }

        @Override
        public InlineFilters[] newArray(int size) {
            return new InlineFilters[size];
        }
    };

    private ValueFilter properties;

    public InlineFilters() {
    }

    public InlineFilters(ValueFilter properties) {
        this.properties = properties;
    }

    /**
     * Passes ValueFilter's class loader so the nested parcelable can be loaded; this read must
     * mirror the writeParcelable call in writeToParcel.
     */
    protected InlineFilters(Parcel in) {
        properties = in.readParcelable(ValueFilter.class.getClassLoader());
    }

    public ValueFilter getProperties() {
        return properties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(properties, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InlineFilters filters = (InlineFilters) o;

        return properties != null ? properties.equals(filters.properties) : filters.properties == null;

    }

    @Override
    public int hashCode() {
        return properties != null ? properties.hashCode() : 0;
    }
}
