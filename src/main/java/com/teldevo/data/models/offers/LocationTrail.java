/*
 * Holds a location's type and its levels, from generic to specific, and moves them between
 * components as a Parcelable. The no-arg constructor leaves every field null, so values are either
 * set elsewhere or come from the Parcel constructor. writeToParcel and the Parcel constructor
 * carry type and level1 through level5 in the same order. equals and hashCode cover that same set
 * of fields, so equal objects get equal hashes.
 */
package com.teldevo.data.models.offers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * LocationTrail is the struct which represents the path level's, which describes location.
 * Basically is dictionaries level which describes location from generic to actual.
 */

public class LocationTrail implements Parcelable {

    public static final Creator<LocationTrail> CREATOR = new Creator<LocationTrail>() {
        @Override
        public LocationTrail createFromParcel(Parcel in) {
            return new LocationTrail(in);
        }

        @Override
        public LocationTrail[] newArray(int size) {
            return new LocationTrail[size];
        }
    };

    /**
     * Any of these may be null; the getters return them as stored.
     */
    private String type;
    private String level1;
    private String level2;
    private String level3;

    private String level4;
    private String level5;
    private String level6;
    private String level7;

    public LocationTrail() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationTrail that = (LocationTrail) o;
        // Compares field by field with null-safe Objects.equals and returns false at the first
        // difference.
        if (!Objects.equals(type, that.type)) return false;
        if (!Objects.equals(level1, that.level1)) return false;
        if (!Objects.equals(level2, that.level2)) return false;
        if (!Objects.equals(level3, that.level3)) return false;
        if (!Objects.equals(level4, that.level4)) return false;
        return Objects.equals(level5, that.level5);
    }

    public String getLevel1() {
        return level1;
    }

    public String getLevel2() {
        return level2;
    }

    public String getLevel3() {
        return level3;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, and each step multiplies by 31 before adding, so field order
        // changes the result. For example, type "a" (hash 97) with all levels null gives 97
        // multiplied by 31 five times, wrapping on int overflow.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (level1 != null ? level1.hashCode() : 0);
        result = 31 * result + (level2 != null ? level2.hashCode() : 0);
        result = 31 * result + (level3 != null ? level3.hashCode() : 0);
        result = 31 * result + (level4 != null ? level4.hashCode() : 0);
        result = 31 * result + (level5 != null ? level5.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The written order must match the Parcel constructor exactly, because a Parcel is read
        // back by position.
        dest.writeString(type);
        dest.writeString(level1);
        dest.writeString(level2);
        dest.writeString(level3);
        dest.writeString(level4);
        dest.writeString(level5);
    }

    /**
     * Reads back in the same order that writeToParcel wrote.
     */
    protected LocationTrail(Parcel in) {
        type = in.readString();
        level1 = in.readString();
        level2 = in.readString();
        level3 = in.readString();
        level4 = in.readString();
        level5 = in.readString();
    }
}
