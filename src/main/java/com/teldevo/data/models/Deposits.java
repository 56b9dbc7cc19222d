/*
 * Wraps a list of PriceInfo services. Instances come from a Parcel, and writeToParcel writes the
 * list back with writeTypedList, so order and a null list survive a round trip.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class Deposits implements Parcelable {

    public static final Creator<Deposits> CREATOR = new Creator<Deposits>() {
        @Override
        public Deposits createFromParcel(Parcel in) {
            return new Deposits(in);
        }

        @Override
        public Deposits[] newArray(int size) {
            return new Deposits[size];
        }
    };

    private List<PriceInfo> services;

    /**
     * The only constructor here; it rebuilds each entry through PriceInfo.CREATOR.
     */
    protected Deposits(Parcel in) {
        this.services = in.createTypedArrayList(PriceInfo.CREATOR);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Uses instanceof, so a subclass instance can equal a Deposits when their service lists
        // match; a null list equals only null.
        if (!(o instanceof Deposits)) { return false; }
        Deposits deposits = (Deposits) o;
        return Objects.equals(getServices(), deposits.getServices());
    }

    public List<PriceInfo> getServices() {
        return services;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getServices());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(services);
    }
}
