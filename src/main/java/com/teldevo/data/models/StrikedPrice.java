/*
 * Carries four display strings for a struck-through price: discount, price, total price and
 * description. Equality covers all four values, and the Parcelable round trip writes and reads
 * them in one fixed order.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class StrikedPrice implements Parcelable {

    private String discount;
    private String price;
    private String totalPrice;
    private String description;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, and it rejects null because null instanceof anything
        // is false.
        if (!(o instanceof StrikedPrice)) {
            return false;
        }

        StrikedPrice item = (StrikedPrice) o;
        // The negated OR chain is true only when all four fields match, and Objects.equals treats
        // two nulls as equal. hashCode hashes the same four getters, so equal objects share a
        // hash.
        return !(!Objects.equals(getDiscount(), item.getDiscount()) ||
                !Objects.equals(getPrice(), item.getPrice()) ||
                !Objects.equals(getTotalPrice(), item.getTotalPrice()) ||
                !Objects.equals(getDescription(), item.getDescription()));
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getDiscount() {
        return discount;
    }

    @Nullable
    public String getPrice() {
        return price;
    }

    @Nullable
    public String getTotalPrice() {
        return totalPrice;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getDiscount(), getPrice(), getTotalPrice(), getDescription());
    }

    @NonNull
    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example discount = 'null'.
        return "StrikedPrice { discount = '" + discount + "', price = '" + price + "', totalPrice = '" + totalPrice + "', description = '" + description + "' }";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private Parcel constructor reads in the same order: discount, price, totalPrice,
        // description. All four are strings, so a mismatch would swap values without any error.
        dest.writeString(discount);
        dest.writeString(price);
        dest.writeString(totalPrice);
        dest.writeString(description);
    }

    public StrikedPrice() {
    }

    private StrikedPrice(@NonNull final Parcel parcel) {
        discount = parcel.readString();
        price = parcel.readString();
        totalPrice = parcel.readString();
        description = parcel.readString();
    }

    public static final Creator<StrikedPrice> CREATOR = new Creator<StrikedPrice>() {
        @Override public StrikedPrice createFromParcel(final Parcel parcel) {
            return new StrikedPrice(parcel);
        }

        @Override public StrikedPrice[] newArray(final int i) {
            return new StrikedPrice[i];
        }
    };
}
