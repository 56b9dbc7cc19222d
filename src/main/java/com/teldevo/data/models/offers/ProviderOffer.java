/*
 * Describes one provider's offer (document ids, price, logo, names, deep link and booking type)
 * and carries it between components as a Parcelable. Several getters derive their result instead
 * of returning a field. The analytics id falls back to the document id. The booking type is parsed
 * from the stored string, and an empty value triggers a warning and a default. A logo path with a
 * leading slash becomes an absolute address. writeToParcel and the Parcel constructor share one
 * field order that differs from the declaration order, so both must change together.
 */
package com.teldevo.data.models.offers;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.teldevo.data.models.OfferBookingType;
import com.teldevo.data.models.Price;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.logging.categories.ErrorCategories;

/**
 * Offer provider information from who client can request offer details.
 */

public class ProviderOffer implements Parcelable {

    public static final Creator<ProviderOffer> CREATOR = new Creator<ProviderOffer>() {
        @Override
        public ProviderOffer createFromParcel(Parcel in) {
            return new ProviderOffer(in);
        }

        @Override
        public ProviderOffer[] newArray(int size) {
            return new ProviderOffer[size];
        }
    };

    private String documentId;
    private String analyticsDocumentId;

    private Price price;
    private String providerLogo;
    private String providerName;
    private String visibleProviderName;
    private String deepLink;
    private String ssa;
    private String bookingType;


    public ProviderOffer() {
    }

    public String getAnalyticsDocumentId() {
        // TextUtils.isEmpty treats null and "" alike, so either one makes this return documentId,
        // which may itself be null.
        return TextUtils.isEmpty(analyticsDocumentId) ? documentId : analyticsDocumentId;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getDocumentId() {
        return documentId;
    }

    public OfferBookingType getOfferBookingType() {
        // A null or empty booking type throws nothing: a warning tagged data_processing is
        // reported with this object's toString, and DEEPLINK is returned so callers always get a
        // value.
        if (TextUtils.isEmpty(bookingType)) {
            CategorizedException.ofWarning(new IllegalStateException((
                            "Offer booking valueOf value is empty - " + this.toString())))
                    .withCategory(ErrorCategories.of("data_processing"))
                    .report();
            return OfferBookingType.DEEPLINK;
        }

        // A non-empty value is passed to OfferBookingType.parse as stored.
        return OfferBookingType.parse(bookingType);
    }

    public Price getPrice() {
        return price;
    }

    public String getProviderLogo() {
        // Null stays null; "/img/p.png" becomes the fixed host followed by that path; any other
        // value, such as an absolute address, is returned unchanged.
        return providerLogo == null ? null :
                providerLogo.startsWith("/") ?
                        "https://rentals.example" + providerLogo : providerLogo;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getSsa() {
        return ssa;
    }

    public String getVisibleProviderName() {
        return visibleProviderName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "ProviderOffer{" +
                "documentId='" + documentId + '\'' +
                ", analyticsDocumentId='" + analyticsDocumentId + '\'' +
                ", price=" + price +
                ", providerLogo='" + providerLogo + '\'' +
                ", providerName='" + providerName + '\'' +
                ", visibleProviderName='" + visibleProviderName + '\'' +
                ", deepLink='" + deepLink + '\'' +
                ", ssa='" + ssa + '\'' +
                ", bookingType='" + bookingType + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.documentId);
        // Price is written as a nested Parcelable with flags 0 and is read back using Price's
        // class loader.
        dest.writeParcelable(this.price, 0);
        dest.writeString(this.providerLogo);
        dest.writeString(this.deepLink);
        dest.writeString(this.providerName);
        dest.writeString(this.visibleProviderName);
        dest.writeString(this.analyticsDocumentId);
        dest.writeString(this.ssa);
        dest.writeString(this.bookingType);
    }

    /**
     * Reads in the exact order that writeToParcel wrote; analyticsDocumentId comes seventh here
     * although it is declared second.
     */
    protected ProviderOffer(Parcel in) {
        this.documentId = in.readString();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.providerLogo = in.readString();
        this.deepLink = in.readString();
        this.providerName = in.readString();
        this.visibleProviderName = in.readString();
        this.analyticsDocumentId = in.readString();
        this.ssa = in.readString();
        this.bookingType = in.readString();
    }
}
