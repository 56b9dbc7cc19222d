/*
 * Holds a titled distance in meters that moves between Android components as a Parcelable; it is
 * only built from a Parcel through CREATOR and read through getters. The Parcel write and read
 * order (title, then meters) must stay in step. equals and hashCode use the clamped getter values,
 * so a stored negative distance compares equal to a stored zero.
 */
package com.teldevo.data.models.offers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

/**
 * Model which represents distances between offer #{@link Offer} and/or Search AOI center or any
 * target point.
 */

public class Distance implements Parcelable {

    /**
     * Lint-time check: a String marked with To may only take one of these three constants; source
     * retention means the annotation is gone at runtime.
     */
    @StringDef(value = {To.CENTER, To.SKI, To.WATER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface To {
        String CENTER = "center";
        String SKI = "ski";
        String WATER = "water";
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel;
     * newArray only allocates an array of null slots.
     */
    public static final Creator<Distance> CREATOR = new Creator<Distance>() {
        @Override
        public Distance createFromParcel(Parcel in) {
            return new Distance(in);
        }

        @Override
        public Distance[] newArray(int size) {
            return new Distance[size];
        }
    };

    private String title;
    private int distanceInMeters;

    protected Distance(@NonNull Parcel in) {
        this.title = in.readString();
        this.distanceInMeters = in.readInt();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @IntRange(from = 0)
    public int getDistanceInMeters() {
        // Clamps so callers never see a negative value: a stored -15 returns 0, while 250 returns
        // 250.
        return Math.max(distanceInMeters, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Distance distance = (Distance) o;
        return getDistanceInMeters() == distance.getDistanceInMeters() &&
                Objects.equals(getTitle(), distance.getTitle());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getTitle(), getDistanceInMeters());
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the raw field, so a negative stored value shows here even though the getter
        // reports 0.
        return "Distance {" +
                " title = '" + title + '\'' +
                ", distanceInMeters = " + distanceInMeters +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(distanceInMeters);
    }
}
