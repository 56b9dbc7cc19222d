/*
 * Holds one offer's price data and carries it between Android components as a Parcelable. A record
 * starts as LOADING through the short constructor; its var fields are then filled in and
 * dataStatus is updated, and the derived flags read those fields. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Nullable mode,
 * priceDetails and lists are preceded by a 0/1 presence int, and lists also write their size
 * before their items.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.PaymentInfo
import com.teldevo.shared.common.model.orders.PolicyItem
import com.teldevo.shared.common.model.price.CancellationItem
import com.teldevo.shared.common.model.price.PriceDetails
import java.util.Date

data class OfferPriceInfo(
    val offerId: String,
    val providerOfferId: String,
    val isBookingPrice: Boolean,
    var dataStatus: DataStatus,
    var arrival: Date? = null,
    var discount: String? = null,
    var discountTooltip: String? = null,
    var display: String? = null,
    var duration: Int = 0,
    var isExact: Boolean = false,
    var mode: PriceMode? = null,
    var paymentOptions: List<PaymentInfo.Option>? = null,
    var perNight: String? = null,
    var priceDetails: PriceDetails? = null,
    var strikedPrice: String? = null,
    var total: String? = null,
    var isAvailable: Boolean = false,
    var cancellationDetails: String? = null,
    var cancellationFreeUntil: Date? = null,
    var cancellationTimeFrames: List<CancellationItem>? = null,
    var policies: List<PolicyItem> = emptyList(),
    var usePriceNoTax: Boolean = false,
    var isBindingInquiry: Boolean = false
) : Parcelable {

    /**
     * Sets the status to LOADING and leaves every other field at its default, so the record has no
     * price, no mode and isAvailable false until it is filled in.
     */
    constructor(offerId: String, providerOfferId: String, isBookingPrice: Boolean) :
        this(offerId, providerOfferId, isBookingPrice, DataStatus.LOADING)

    val isCompleted: Boolean
        get() = dataStatus == DataStatus.COMPLETED

    val isCompletedWithoutDetails: Boolean
        get() = dataStatus == DataStatus.COMPLETED_WITHOUT_DETAILS

    val isLoading: Boolean
        get() = dataStatus == DataStatus.LOADING

    /**
     * Is false while LOADING even though isAvailable defaults to false, so a freshly created
     * record is not reported as booked out. It becomes true only when the status is COMPLETED or
     * COMPLETED_WITHOUT_DETAILS and isAvailable is still false.
     */
    val isBookedOut: Boolean
        get() = !isLoading && !isAvailable

    val isPerNight: Boolean
        get() = PriceMode.PER_NIGHT == mode

    val isTotal: Boolean
        get() = PriceMode.TOTAL == mode

    val hasPolicies: Boolean
        get() = policies.isNotEmpty()

    enum class PriceMode(val value: String) {
        PER_NIGHT("perNight"),
        TOTAL("totalPrice");

        companion object {
            /**
             * Returns TOTAL only for an exact, case-sensitive match of "totalPrice". Every other
             * input falls back to PER_NIGHT, so "perNight", "", "TOTAL" and unknown strings all
             * yield PER_NIGHT.
             */
            fun parse(value: String): PriceMode {
                if (value != PER_NIGHT.value) {
                    if (value == TOTAL.value) {
                        return TOTAL
                    }
                }
                return PER_NIGHT
            }
        }
    }

    /**
     * The parcel stores a constant by its name and restores it with valueOf, so these int values
     * are not used there. Renaming a constant changes what is written and read back.
     */
    enum class DataStatus(val value: Int) {
        COMPLETED(1), COMPLETED_WITHOUT_DETAILS(2), LOADING(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        dest.writeString(providerOfferId)
        dest.writeInt(if (isBookingPrice) 1 else 0)
        // Stored by enum name; createFromParcel turns it back with DataStatus.valueOf, which
        // throws on a name it does not know.
        dest.writeString(dataStatus.name)
        // writeSerializable also accepts null, and readSerializable then returns null, which the
        // Date? cast on the reading side allows.
        dest.writeSerializable(arrival)
        dest.writeString(discount)
        dest.writeString(discountTooltip)
        dest.writeString(display)
        dest.writeInt(duration)
        dest.writeInt(if (isExact) 1 else 0)
        // Copying the var into a local val lets Kotlin smart-cast it to non-null inside the else
        // branch. The same pattern is used for the other nullable fields below.
        val priceMode = mode
        if (priceMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(priceMode.name)
        }
        val paymentOptions = paymentOptions
        if (paymentOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The reader uses this count to know how many Option records follow. Each option then
            // writes its own fields in line.
            dest.writeInt(paymentOptions.size)
            paymentOptions.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(perNight)
        val priceDetails = priceDetails
        if (priceDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // priceDetails writes its own fields directly after the presence flag, and
            // PriceDetails.CREATOR reads them back at the same position.
            priceDetails.writeToParcel(dest, flags)
        }
        dest.writeString(strikedPrice)
        dest.writeString(total)
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeString(cancellationDetails)
        dest.writeSerializable(cancellationFreeUntil)
        val timeFrames = cancellationTimeFrames
        if (timeFrames == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timeFrames.size)
            timeFrames.forEach { it.writeToParcel(dest, flags) }
        }
        // policies is non-nullable, so only its count is written, with no presence flag. An empty
        // list writes just 0.
        dest.writeInt(policies.size)
        policies.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (usePriceNoTax) 1 else 0)
        dest.writeInt(if (isBindingInquiry) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OfferPriceInfo> {

        override fun createFromParcel(parcel: Parcel): OfferPriceInfo {
            // The !! is sound because offerId and providerOfferId are non-null and always written
            // first. Any read done out of order shifts every later field and corrupts the result.
            val offerId = parcel.readString()!!
            val providerOfferId = parcel.readString()!!
            val isBookingPrice = parcel.readInt() != 0
            val dataStatus = DataStatus.valueOf(parcel.readString()!!)
            val arrival = parcel.readSerializable() as Date?
            val discount = parcel.readString()
            val discountTooltip = parcel.readString()
            val display = parcel.readString()
            val duration = parcel.readInt()
            val isExact = parcel.readInt() != 0
            // The name is read only when the presence flag is nonzero, matching the writer, which
            // omits the name for a null mode.
            val mode = if (parcel.readInt() == 0) null
            else PriceMode.valueOf(parcel.readString()!!)
            val paymentOptions = if (parcel.readInt() == 0) null
            else (0 until parcel.readInt()).map { PaymentInfo.Option.CREATOR.createFromParcel(parcel) }
            val perNight = parcel.readString()
            val priceDetails = if (parcel.readInt() == 0) null
            else PriceDetails.CREATOR.createFromParcel(parcel)
            val strikedPrice = parcel.readString()
            val total = parcel.readString()
            val isAvailable = parcel.readInt() != 0
            val cancellationDetails = parcel.readString()
            val cancellationFreeUntil = parcel.readSerializable() as Date?
            val cancellationTimeFrames = if (parcel.readInt() == 0) null
            else (0 until parcel.readInt()).map { CancellationItem.CREATOR.createFromParcel(parcel) }
            // There is no presence flag here, matching the writer. A count of 0 yields an empty
            // list, never null.
            val policies = (0 until parcel.readInt()).map { PolicyItem.CREATOR.createFromParcel(parcel) }
            val usePriceNoTax = parcel.readInt() != 0
            val isBindingInquiry = parcel.readInt() != 0
            // All constructor arguments are named, so the argument order here is independent of
            // the order used when reading the parcel.
            return OfferPriceInfo(
                offerId = offerId,
                providerOfferId = providerOfferId,
                isBookingPrice = isBookingPrice,
                dataStatus = dataStatus,
                arrival = arrival,
                discount = discount,
                discountTooltip = discountTooltip,
                display = display,
                duration = duration,
                isExact = isExact,
                mode = mode,
                paymentOptions = paymentOptions,
                perNight = perNight,
                priceDetails = priceDetails,
                strikedPrice = strikedPrice,
                total = total,
                isAvailable = isAvailable,
                cancellationDetails = cancellationDetails,
                cancellationFreeUntil = cancellationFreeUntil,
                cancellationTimeFrames = cancellationTimeFrames,
                policies = policies,
                usePriceNoTax = usePriceNoTax,
                isBindingInquiry = isBindingInquiry
            )
        }

        /**
         * Required by Parcelable.Creator; it returns an array of the requested size filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<OfferPriceInfo?> = arrayOfNulls(size)
    }
}
