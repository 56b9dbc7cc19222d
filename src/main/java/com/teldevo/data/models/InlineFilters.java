/*
 * Wraps a single ValueFilter, held as properties, and makes it Parcelable by writing it as a
 * nested Parcelable and reading it back with ValueFilter's class loader. Equality and hashing
 * delegate to that value.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Inline filters.
 */
public class InlineFilters implements Parcelable {

    private ValueFilter properties;

    public InlineFilters() {
    }

    public ValueFilter getProperties() {
        return properties;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        InlineFilters that = (InlineFilters) o;

        // Two instances whose properties are both null count as equal, while a null on only one
        // side gives false.
        return properties != null ? properties.equals(that.properties) : that.properties == null;
    }

    @Override
    public int hashCode() {
        // Null properties hash to 0, which keeps hashCode consistent with equals.
        return properties != null ? properties.hashCode() : 0;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.properties, flags);
    }

    protected InlineFilters(Parcel in) {
        // The class loader lets the Parcel find ValueFilter when it recreates the nested object;
        // this read mirrors the single write in writeToParcel.
        this.properties = in.readParcelable(ValueFilter.class.getClassLoader());
    }
}
