/*
 * Shared base for filters that are both mapped by Gson and Parcelable. It holds the filter name
 * and the active flag, keyed in JSON as "name" and "active". It writes both to a Parcel before any
 * subclass fields. Subclasses supply getOutput and must go through super in both the Parcel
 * constructor and writeToParcel, so that read order matches write order.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.teldevo.shared.common.model.filters.Filter;
import com.teldevo.shared.common.model.filters.FilterOutput;

import java.util.List;

public abstract class BaseFilter implements Filter, Parcelable {

    @SerializedName("name")
    private String filterName;
    @SerializedName("active")
    private boolean isActive;

    public BaseFilter() {
    }

    public BaseFilter(@NonNull String filterName, boolean isActive) {
        this.filterName = filterName;
        this.isActive = isActive;
    }

    /**
     * Reads the name and then the flag byte, mirroring writeToParcel; any nonzero byte reads back
     * as active.
     */
    protected BaseFilter(@NonNull Parcel in) {
        filterName = in.readString();
        isActive = in.readByte() != 0;
    }

    @Nullable
    public String getFilterName() {
        return filterName;
    }

    @Override
    public abstract List<FilterOutput> getOutput();

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(filterName);
        // The flag is stored as a single byte, 1 or 0.
        dest.writeByte((byte) (isActive ? 1 : 0));
    }
}
