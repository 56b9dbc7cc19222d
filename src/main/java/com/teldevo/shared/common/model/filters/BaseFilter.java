/*
 * Shared base for filters: a name and an active flag, which Gson maps to the JSON keys "name" and
 * "active" and which are written to a parcel before any subclass data. Subclasses must call super
 * first in both writeToParcel and their Parcel constructor, so that both sides see the name and
 * then the flag.
 */
package com.teldevo.shared.common.model.filters;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
     * Any nonzero byte reads as active.
     */
    protected BaseFilter(@NonNull Parcel in) {
        this.filterName = in.readString();
        this.isActive = in.readByte() != 0;
    }

    @Nullable
    public String getFilterName() {
        return filterName;
    }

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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filterName);
        dest.writeByte((byte) (isActive ? 1 : 0));
    }
}
