/*
 * Holds an order's cancellation, payment and provider policy information, each as a pair of
 * nullable content text and URL, with JSON keys taken from the annotations. The two has-methods
 * report whether any cancellation or terms information exists, treating blank strings the same as
 * null. writeToParcel writes the six strings in declaration order and Creator reads them back in
 * that same order, so the two must change together.
 */
package com.teldevo.shared.common.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

data class OrderPolicies(
    @AnalyticsSerialName("cancellationDetails") val cancellationDetailsContent: String?,
    @AnalyticsSerialName("cancellationDetailsUrl") val cancellationDetailsUrl: String?,
    @AnalyticsSerialName("paymentDetails") val paymentDetailsContent: String?,
    @AnalyticsSerialName("paymentDetailsUrl") val paymentDetailsUrl: String?,
    @AnalyticsSerialName("providerContent") val providerPolicyContent: String?,
    @AnalyticsSerialName("providerUrl") val providerPolicyUrl: String?
) : Parcelable {

    /**
     * All six fields are null here, so both has-methods return false for an instance built this
     * way.
     */
    constructor() : this(
        cancellationDetailsContent = null,
        cancellationDetailsUrl = null,
        paymentDetailsContent = null,
        paymentDetailsUrl = null,
        providerPolicyContent = null,
        providerPolicyUrl = null
    )

    /**
     * Either field with non-whitespace text is enough: content "  " with a null URL gives false,
     * while content null with URL "x" gives true.
     */
    fun hasCancellationPolicy(): Boolean =
        !cancellationDetailsContent.isNullOrBlank() || !cancellationDetailsUrl.isNullOrBlank()

    /**
     * Any one of the four payment or provider fields being non-blank makes this true; the
     * cancellation fields play no part.
     */
    fun hasTermsAndConditions(): Boolean =
        !paymentDetailsContent.isNullOrBlank() || !paymentDetailsUrl.isNullOrBlank() ||
            !providerPolicyContent.isNullOrBlank() || !providerPolicyUrl.isNullOrBlank()

    override fun describeContents() = 0

    /**
     * Parcel values are read by position, so this order must match createFromParcel exactly;
     * writeString also accepts the null fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(cancellationDetailsContent)
            writeString(cancellationDetailsUrl)
            writeString(paymentDetailsContent)
            writeString(paymentDetailsUrl)
            writeString(providerPolicyContent)
            writeString(providerPolicyUrl)
        }
    }

    class Creator : Parcelable.Creator<OrderPolicies> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            OrderPolicies(
                cancellationDetailsContent = readString(),
                cancellationDetailsUrl = readString(),
                paymentDetailsContent = readString(),
                paymentDetailsUrl = readString(),
                providerPolicyContent = readString(),
                providerPolicyUrl = readString()
            )
        }

        /**
         * Every slot of the returned array starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<OrderPolicies?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPolicies> = Creator()
    }
}
