/*
 * Gathers a full price breakdown, made of several PriceInfo amounts, lists of fees and services,
 * deposits, installments and a striked price, together with an availability flag, and moves it
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * walk the twelve fields in one fixed order. They use writeParcelable and readParcelable for
 * single objects and writeTypedList and createTypedArrayList for lists. Deposits is parceled whole
 * but exposed, compared, hashed and printed only through its services list via getDeposits.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PriceDetails implements Parcelable {

    public static final Creator<PriceDetails> CREATOR = new Creator<PriceDetails>() {
        @Override
        public PriceDetails createFromParcel(Parcel in) {
            return new PriceDetails(in);
        }

        @Override
        public PriceDetails[] newArray(int size) {
            return new PriceDetails[size];
        }
    };

    private boolean isAvailable;
    private PriceInfo price;
    private PriceInfo nightPrice;
    private PriceInfo travelPrice;
    /**
     * Kept as a whole Deposits object for parceling, while getDeposits unwraps it to its services
     * list.
     */
    private Deposits deposits;
    private PriceInfo paymentFee;
    private PaymentInstallments installments;
    private List<PriceInfo> includedServices;
    private List<PriceInfo> feesOnArrival;
    private List<PriceInfo> specialFeesOnArrival;
    private StrikedPrice strikedPrice;
    private List<PriceInfo> includedFees;

    public PriceDetails() {
    }

    private PriceDetails(@NonNull Parcel in) {
        // The order must mirror writeToParcel exactly: the flag byte, six single objects, three
        // lists, strikedPrice, then includedFees; moving one read shifts every later field.
        isAvailable = in.readByte() != 0;
        price = in.readParcelable(PriceInfo.class.getClassLoader());
        nightPrice = in.readParcelable(PriceInfo.class.getClassLoader());
        travelPrice = in.readParcelable(PriceInfo.class.getClassLoader());
        deposits = in.readParcelable(Deposits.class.getClassLoader());
        paymentFee = in.readParcelable(PriceInfo.class.getClassLoader());
        installments = in.readParcelable(PaymentInstallments.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // list and an empty list stay distinct after parceling.
        includedServices = in.createTypedArrayList(PriceInfo.CREATOR);
        feesOnArrival = in.createTypedArrayList(PriceInfo.CREATOR);
        specialFeesOnArrival = in.createTypedArrayList(PriceInfo.CREATOR);
        strikedPrice = in.readParcelable(StrikedPrice.class.getClassLoader());
        includedFees = in.createTypedArrayList(PriceInfo.CREATOR);
    }

    @NonNull
    private String listToString(@Nullable List objects) {
        return objects != null ? Arrays.toString(objects.toArray()) : "null";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PriceDetails)) return false;

        PriceDetails that = (PriceDetails) o;

        // Every field must match; deposits are compared only through the services lists returned
        // by getDeposits.
        return !(isAvailable() != that.isAvailable() ||
                !Objects.equals(getDeposits(), that.getDeposits()) ||
                !Objects.equals(getFeesOnArrival(), that.getFeesOnArrival()) ||
                !Objects.equals(getIncludedServices(), that.getIncludedServices()) ||
                !Objects.equals(getInstallments(), that.getInstallments()) ||
                !Objects.equals(getNightPrice(), that.getNightPrice()) ||
                !Objects.equals(getPaymentFee(), that.getPaymentFee()) ||
                !Objects.equals(getPrice(), that.getPrice()) ||
                !Objects.equals(getSpecialFeesOnArrival(), that.getSpecialFeesOnArrival()) ||
                !Objects.equals(getTravelPrice(), that.getTravelPrice()) ||
                !Objects.equals(getStrikedPrice(), that.getStrikedPrice()) ||
                !Objects.equals(getIncludedFees(), that.getIncludedFees()));
    }

    @Nullable
    public List<PriceInfo> getDeposits() {
        // Null when deposits itself is null; otherwise whatever getServices returns.
        return deposits != null ? deposits.getServices() : null;
    }

    @Nullable
    public List<PriceInfo> getFeesOnArrival() {
        return feesOnArrival;
    }

    @Nullable
    public List<PriceInfo> getIncludedFees() {
        return includedFees;
    }

    @Nullable
    public List<PriceInfo> getIncludedServices() {
        return includedServices;
    }

    @Nullable
    public PaymentInstallments getInstallments() {
        return installments;
    }

    @Nullable
    public PriceInfo getNightPrice() {
        return nightPrice;
    }

    @Nullable
    public PriceInfo getPaymentFee() {
        return paymentFee;
    }

    @Nullable
    public PriceInfo getPrice() {
        return price;
    }

    @Nullable
    public List<PriceInfo> getSpecialFeesOnArrival() {
        return specialFeesOnArrival;
    }

    @Nullable
    public StrikedPrice getStrikedPrice() {
        return strikedPrice;
    }

    @Nullable
    public PriceInfo getTravelPrice() {
        return travelPrice;
    }

    @Override
    public int hashCode() {
        // Leaves out includedFees, which equals does compare; equal objects still get equal hashes
        // because they agree on every listed field, but objects that differ only in includedFees
        // get the same hash.
        return Objects.hash(getDeposits(), getFeesOnArrival(), getIncludedServices(), getInstallments(),
                isAvailable(), getNightPrice(), getPaymentFee(), getPrice(), getSpecialFeesOnArrival(),
                getTravelPrice(), getStrikedPrice());
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    @NonNull
    @Override
    public String toString() {
        // Deposits go through getDeposits so only the services list appears; lists go through
        // listToString to print their elements.
        return "PriceDetails { " +
                "isAvailable = " + isAvailable +
                ", price = " + price +
                ", strikedPrice = " + strikedPrice +
                ", nightPrice = " + nightPrice +
                ", travelPrice = " + travelPrice +
                ", deposits = " + listToString(getDeposits()) +
                ", paymentFee = " + paymentFee +
                ", installments = " + installments +
                ", includedServices = " + listToString(includedServices) +
                ", feesOnArrival = " + listToString(feesOnArrival) +
                ", includedFees = " + listToString(includedFees) +
                ", specialFeesOnArrival = " + listToString(specialFeesOnArrival) +
                " }";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as a byte because the Parcel constructor reads it with readByte() != 0.
        dest.writeByte(isAvailable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(price, flags);
        dest.writeParcelable(nightPrice, flags);
        dest.writeParcelable(travelPrice, flags);
        dest.writeParcelable(deposits, flags);
        dest.writeParcelable(paymentFee, flags);
        dest.writeParcelable(installments, flags);
        dest.writeTypedList(includedServices);
        dest.writeTypedList(feesOnArrival);
        dest.writeTypedList(specialFeesOnArrival);
        dest.writeParcelable(strikedPrice, flags);
        dest.writeTypedList(includedFees);
    }
}
