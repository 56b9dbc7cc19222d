/*
 * Pairs two nullable heading strings, one for search and one for details, and carries them through
 * a Parcel; both write and read take search first, then details.
 */
package com.teldevo.data.models.offers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Basic pair model with 2 model string values which define location trail headings
 */
public class LocationTrailHeading implements Parcelable {

    public static final Creator<LocationTrailHeading> CREATOR = new Creator<LocationTrailHeading>() {
        @Override
        public LocationTrailHeading createFromParcel(Parcel in) {
            return new LocationTrailHeading(in);
        }

        @Override
        public LocationTrailHeading[] newArray(int size) {
            return new LocationTrailHeading[size];
        }
    };

    private String search;
    private String details;

    public LocationTrailHeading() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationTrailHeading that = (LocationTrailHeading) o;
        // equals and hashCode both go through the getters over both strings, and null matches
        // null.
        return Objects.equals(getSearch(), that.getSearch()) &&
                Objects.equals(getDetails(), that.getDetails());
    }

    public @Nullable String getDetails() {
        return details;
    }

    public @Nullable String getSearch() {
        return search;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getSearch(), getDetails());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor below, with search before details.
        dest.writeString(search);
        dest.writeString(details);
    }

    protected LocationTrailHeading(Parcel in) {
        search = in.readString();
        details = in.readString();
    }
}
