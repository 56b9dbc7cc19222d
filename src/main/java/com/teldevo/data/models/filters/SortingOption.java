/*
 * A sorting filter registered as the active base filter named sot, holding the chosen sort value
 * and a list of options. The options list is only filled when the object is rebuilt from a parcel,
 * so a freshly constructed instance has none.
 */
package com.teldevo.data.models.filters;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.teldevo.data.models.BaseFilter;
import com.teldevo.data.models.Value;
import com.teldevo.shared.common.model.filters.FilterOutput;

import java.util.List;

public class SortingOption extends BaseFilter implements Parcelable {
    private String activeValue;
    private List<Value> options;

    public SortingOption(@NonNull String activeValue) {
        super("sot", true);
        this.activeValue = activeValue;
    }

    /**
     * Reads base state, then activeValue, then the typed options list, matching the order in
     * writeToParcel.
     */
    protected SortingOption(@NonNull Parcel in) {
        super(in);
        activeValue = in.readString();
        options = in.createTypedArrayList(Value.CREATOR);
    }

    @Nullable
    public String getActiveValue() {
        return activeValue;
    }

    @Nullable
    public List<Value> getOptions() {
        return options;
    }

    /**
     * Produces a single entry keyed by the filter name only while the base filter is active and
     * the value is non-empty; otherwise an empty list.
     */
    @NonNull
    @Override
    public List<FilterOutput> getOutput() {
        if (isActive() && !TextUtils.isEmpty(activeValue)) {
            return Lists.newArrayList(new FilterOutput(getFilterName(), activeValue));
        }
        return Lists.newArrayList();
    }

    /**
     * Changes only the value; whether it is output still depends on isActive.
     */
    public void setActiveValue(@NonNull String activeValue) {
        this.activeValue = activeValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(activeValue);
        dest.writeTypedList(options);
    }

    public static final Creator<SortingOption> CREATOR = new Creator<SortingOption>() {
        @NonNull
        @Override
        public SortingOption createFromParcel(@NonNull Parcel in) {
            return new SortingOption(in);
        }

        @NonNull
        @Override
        public SortingOption[] newArray(@IntRange(from = 0) int size) {
            return new SortingOption[size];
        }
    };
}
