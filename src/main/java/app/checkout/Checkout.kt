/*
 * Holds one checkout's offer, filled-in form and click id, turns them into an analytics context,
 * and can cross process boundaries as a Parcelable. toRequest derives the sales type, payment
 * options, installment flag and billing state from the offer and form. writeToParcel and CREATOR
 * must keep the same field order.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import app.checkout.analytics.CheckoutAnalyticsContextFactory
import app.checkout.analytics.CheckoutAnalyticsContextFactory.SalesType
import app.checkout.form.CheckoutForm
import app.checkout.form.FormFieldName
import app.checkout.form.isValidWithExclusions
import app.data2.AnalyticsContext
import app.query.BookingType

public data class Checkout(
    val offer: CheckoutOffer,
    val form: CheckoutForm,
    val clickId: String
) : Parcelable {
  public fun toRequest(): AnalyticsContext {
    // Only the two onsite booking types map to a sales type; any other type, or a missing offer,
    // leaves it null.
    val salesType = when (offer.offer?.bookingType) {
      BookingType.ONSITE_BOOKING -> SalesType.INSTANT_BOOKING
      BookingType.ONSITE_INQUIRY -> SalesType.BINDING_INQUIRY
      else -> null
    }
    val availablePaymentMethods = offer.payment?.options?.map { it.value }
    // True only when at least two price options carry a label: pay-now and pay-later labels with
    // no pay-separately label gives size 2, true; a single label gives false.
    val availableInstallments = listOfNotNull(
          offer.price?.payNow?.price?.label,
          offer.price?.payLater?.price?.label,
          offer.price?.paySeparately?.price?.label
      )
      .size > 1
    // The billing check ignores the PAYMENT field, and it is null when the form has no address.
    return CheckoutAnalyticsContextFactory(
      clickId = clickId,
      paymentType = form.paymentType?.value,
      isBillingAddressSet = form.address?.isValidWithExclusions(setOf(FormFieldName.PAYMENT)),
      hasMultipleInstallments = availableInstallments,
      paymentTypesAvailable = availablePaymentMethods,
      salesType = salesType
    ).toSelfDescribing()
  }

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      offer.writeToParcel(this, flags)
      form.writeToParcel(this, flags)
      writeString(clickId)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<Checkout> = object : Parcelable.Creator<Checkout> {
      override fun createFromParcel(parcel: Parcel): Checkout {
        val offer = CheckoutOffer.CREATOR.createFromParcel(parcel)
        val form = CheckoutForm.CREATOR.createFromParcel(parcel)
        // Throws IllegalArgumentException if the parcel holds no string at this position.
        val clickId = requireNotNull(parcel.readString())
        return Checkout(offer, form, clickId)
      }

      override fun newArray(size: Int): Array<Checkout?> = arrayOfNulls(size)
    }
  }
}
