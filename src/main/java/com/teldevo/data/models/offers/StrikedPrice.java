/*
 * Holds three display strings for a price shown struck through beside the current one: total, per
 * night and a display form. Values are compared field by field with nulls treated as equal and are
 * hashed over the same fields. They are written to and read from a Parcel in the order total, per
 * night, display. The Parcel constructor is package-private, so outside the package instances are
 * rebuilt through CREATOR.
 */
package com.teldevo.data.models.offers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The striked price is original price, which is displayed next to existing Price.
 */
public class StrikedPrice implements Parcelable {

    public static final Creator<StrikedPrice> CREATOR = new Creator<StrikedPrice>() {
        @Override
        public StrikedPrice createFromParcel(Parcel in) {
            return new StrikedPrice(in);
        }

        @Override
        public StrikedPrice[] newArray(int size) {
            return new StrikedPrice[size];
        }
    };

    private String total;
    private String perNight;
    private String display;

    public StrikedPrice() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StrikedPrice that = (StrikedPrice) o;
        if (!Objects.equals(total, that.total)) return false;
        if (!Objects.equals(perNight, that.perNight)) return false;
        return Objects.equals(display, that.display);
    }

    public String getDisplay() {
        return display;
    }

    public String getPerNight() {
        return perNight;
    }

    public String getTotal() {
        return total;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0, and the running value is multiplied by 31 before the next
        // field is added, so field order affects the hash.
        int result = total != null ? total.hashCode() : 0;
        result = 31 * result + (perNight != null ? perNight.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total);
        dest.writeString(this.perNight);
        dest.writeString(this.display);
    }

    /**
     * Must read in the same order that writeToParcel wrote.
     */
    StrikedPrice(Parcel in) {
        this.total = in.readString();
        this.perNight = in.readString();
        this.display = in.readString();
    }
}
