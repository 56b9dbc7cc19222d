/*
 * Holds the cancellation, payment and provider policy texts and links for an order, each as
 * nullable inline content paired with a URL, filled in by Gson from the JSON keys in the
 * annotations. The two has-checks tell callers whether either policy group has anything to show.
 * Parceling writes the six strings in constructor order, and CREATOR reads them back by position
 * in that same order.
 */
package com.teldevo.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderPolicies(

        @SerializedName("cancellationDetails")
        val cancellationDetailsContent: String? = null,
        @SerializedName("cancellationDetailsUrl")
        val cancellationDetailsUrl: String? = null,

        @SerializedName("paymentDetails")
        val paymentDetailsContent: String? = null,
        @SerializedName("paymentDetailsUrl")
        val paymentDetailsUrl: String? = null,

        @SerializedName("providerContent")
        val providerPolicyContent: String? = null,
        @SerializedName("providerUrl")
        val providerPolicyUrl: String? = null
) : Parcelable {

    fun hasCancellationPolicy(): Boolean {
        // A blank string counts as absent, so content "  " with a null URL gives false.
        return !cancellationDetailsContent.isNullOrBlank() || !cancellationDetailsUrl.isNullOrBlank()
    }

    /**
     * True if any one of the payment or provider content or URL values is non-blank.
     */
    fun hasTermsAndConditions(): Boolean {
        return !paymentDetailsContent.isNullOrBlank() || !paymentDetailsUrl.isNullOrBlank()
                || !providerPolicyContent.isNullOrBlank() || !providerPolicyUrl.isNullOrBlank()
    }

    /**
     * Write order must match the constructor parameter order, because createFromParcel reads the
     * strings back by position with no keys; a new field needs adding in both places at the same
     * spot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cancellationDetailsContent)
        parcel.writeString(cancellationDetailsUrl)
        parcel.writeString(paymentDetailsContent)
        parcel.writeString(paymentDetailsUrl)
        parcel.writeString(providerPolicyContent)
        parcel.writeString(providerPolicyUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPolicies> {
        override fun createFromParcel(parcel: Parcel): OrderPolicies {
            // Six reads in the same order as writeToParcel, so each string lands back in its own
            // parameter.
            return OrderPolicies(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderPolicies?> {
            return arrayOfNulls(size)
        }
    }
}
