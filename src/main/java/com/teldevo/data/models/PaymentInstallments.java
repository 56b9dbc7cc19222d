/*
 * Groups three PriceInfo values, for paying now, later and at the property, as a Parcelable whose
 * fields Gson maps from the JSON keys named in @SerializedName. writeToParcel and the private
 * Parcel constructor handle the fields in one fixed order, payNow, payLater, payAtProperty, and
 * any of them may be null. equals and hashCode cover all three fields.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PaymentInstallments implements Parcelable {

    public static final Creator<PaymentInstallments> CREATOR = new Creator<PaymentInstallments>() {
        @Override
        public PaymentInstallments createFromParcel(Parcel in) {
            return new PaymentInstallments(in);
        }

        @Override
        public PaymentInstallments[] newArray(int size) {
            return new PaymentInstallments[size];
        }
    };

    @SerializedName("payNow")
    private PriceInfo payNow;

    @SerializedName("payLater")
    private PriceInfo payLater;

    @SerializedName("payAtProperty")
    private PriceInfo payAtProperty;

    public PaymentInstallments() {
    }

    /**
     * Each readParcelable passes PriceInfo's class loader so the nested object can be created; the
     * read order must match writeToParcel because the Parcel stores no field names.
     */
    private PaymentInstallments(@NonNull Parcel in) {
        payNow = in.readParcelable(PriceInfo.class.getClassLoader());
        payLater = in.readParcelable(PriceInfo.class.getClassLoader());
        payAtProperty = in.readParcelable(PriceInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentInstallments)) return false;

        PaymentInstallments that = (PaymentInstallments) o;

        // The negated OR means all three fields must be equal by Objects.equals, which treats two
        // nulls as equal.
        return !(!Objects.equals(getPayNow(), that.getPayNow()) ||
                !Objects.equals(getPayLater(), that.getPayLater()) ||
                !Objects.equals(getPayAtProperty(), that.getPayAtProperty()));
    }

    @Nullable
    public PriceInfo getPayAtProperty() {
        return payAtProperty;
    }

    @Nullable
    public PriceInfo getPayLater() {
        return payLater;
    }

    @Nullable
    public PriceInfo getPayNow() {
        return payNow;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getPayNow(), getPayLater(), getPayAtProperty());
    }

    @NonNull
    @Override
    public String toString() {
        return "PaymentInstallments { " +
                "payNow = " + payNow +
                ", payLater = " + payLater +
                ", payAtProperty = " + payAtProperty +
                " }";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the concrete class name before the data, or a null marker, which
        // readParcelable needs to rebuild the PriceInfo or return null.
        dest.writeParcelable(payNow, flags);
        dest.writeParcelable(payLater, flags);
        dest.writeParcelable(payAtProperty, flags);
    }
}
