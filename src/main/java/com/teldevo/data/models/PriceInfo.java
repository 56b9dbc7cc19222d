/*
 * Holds a price's label, formatted price text, description and raw euro amount, and carries them
 * across Android Parcels. Equality and hashing cover all four fields, while toString leaves the
 * raw amount out.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class PriceInfo implements Parcelable {

    private String label;
    private String price;
    private String description;
    /**
     * Compared with Double.compare in equals, so NaN equals NaN and 0.0 differs from -0.0.
     */
    private double rawEuro;


    public PriceInfo() {
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so an instance of a subclass can equal a PriceInfo.
        if (!(o instanceof PriceInfo)) return false;
        PriceInfo priceInfo = (PriceInfo) o;
        return Double.compare(priceInfo.rawEuro, rawEuro) == 0 &&
                Objects.equals(getLabel(), priceInfo.getLabel()) &&
                Objects.equals(getPrice(), priceInfo.getPrice()) &&
                Objects.equals(getDescription(), priceInfo.getDescription());
    }


    @Nullable
    public String getDescription() {
        return description;
    }


    @Nullable
    public String getLabel() {
        return label;
    }


    @Nullable
    public String getPrice() {
        return price;
    }


    public double getRawEuro() {
        return rawEuro;
    }


    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping equal objects on equal hashes.
        return Objects.hash(getLabel(), getPrice(), getDescription(), rawEuro);
    }


    @NonNull
    @Override
    public String toString() {
        return "PriceInfo { " +
                "label = '" + label + '\'' +
                ", price = '" + price + '\'' +
                ", description = '" + description + '\'' +
                " }";
    }


    //region PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three strings, then the double; the Parcel constructor reads them back in
        // this exact order.
        dest.writeString(this.label);
        dest.writeString(this.price);
        dest.writeString(this.description);
        dest.writeDouble(this.rawEuro);
    }


    private PriceInfo(@NonNull Parcel in) {
        this.label = in.readString();
        this.price = in.readString();
        this.description = in.readString();
        this.rawEuro = in.readDouble();
    }


    public static final Creator<PriceInfo> CREATOR = new Creator<PriceInfo>() {
        @Override
        public PriceInfo createFromParcel(Parcel source) {
            return new PriceInfo(source);
        }

        @Override
        public PriceInfo[] newArray(int size) {
            return new PriceInfo[size];
        }
    };

    //endregion
}
