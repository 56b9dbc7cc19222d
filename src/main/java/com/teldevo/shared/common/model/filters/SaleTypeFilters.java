/*
 * Filter over a list of Value options, named "saleType" by default, in which each active option
 * becomes one request parameter. Options are toggled by matching their value string. Equality
 * considers only the option list, not the filter name or flag.
 */
package com.teldevo.shared.common.model.filters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.teldevo.shared.common.model.Value;

import java.util.ArrayList;
import java.util.List;

public class SaleTypeFilters extends BaseFilter implements Parcelable {

    private List<Value> values;

    public SaleTypeFilters(List<Value> list) {
        this("saleType", true, list);
    }

    public SaleTypeFilters(@NonNull String filterName, boolean isActive, @NonNull List<Value> values) {
        super(filterName, isActive);
        this.values = values;
    }

    /**
     * Returns a new list of the active options in their original order, which is empty when values
     * is null.
     */
    public List<Value> getActive() {
        List<Value> list = new ArrayList<>();
        if (getValues() != null) {
            for (Value value : getValues()) {
                if (value.isActive()) {
                    list.add(value);
                }
            }
        }

        return list;
    }

    /**
     * Example: with name "saleType" and active options "a" and "c", the output is ("saleType[]",
     * "a") then ("saleType[]", "c"); the "[]" suffix repeats the key once per selected option.
     */
    @NonNull
    @Override
    public List<FilterOutput> getOutput() {
        List<FilterOutput> list = new ArrayList<>();

        for (Value value : getValues()) {
            if (value.isActive()) {
                list.add(new FilterOutput(getFilterName() + "[]", value.getValue()));
            }
        }

        return list;
    }

    public List<Value> getValues() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SaleTypeFilters filters = (SaleTypeFilters) o;

        return values != null ? values.equals(filters.values) : filters.values == null;

    }

    @Override
    public int hashCode() {
        return values != null ? values.hashCode() : 0;
    }

    /**
     * Changes every option whose value string equals the given one's, so duplicates all flip
     * together; TextUtils.equals treats two nulls as equal. Does nothing when values is null.
     */
    public void setActive(Value value, boolean active) {
        if (values != null) {
            for (Value val : values) {
                if (TextUtils.equals(val.getValue(), value.getValue())) {
                    val.setActive(active);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the list after the base name and flag; the Parcel constructor rebuilds it with
     * Value.CREATOR in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeTypedList(this.values);
    }

    protected SaleTypeFilters(Parcel in) {
        super(in);
        this.values = in.createTypedArrayList(Value.CREATOR);
    }

    public static final Parcelable.Creator<SaleTypeFilters> CREATOR = new Parcelable.Creator<SaleTypeFilters>() {
        @Override
        public SaleTypeFilters createFromParcel(Parcel source) {
            return new SaleTypeFilters(source);
        }

        @Override
        public SaleTypeFilters[] newArray(int size) {
            return new SaleTypeFilters[size];
        }
    };
}
