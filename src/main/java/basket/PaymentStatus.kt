/*
 * Models a payment status as a sealed hierarchy: Other carries any string, and nine singleton data
 * objects each carry a fixed value. Each case parcels only its own payload and writes no case tag,
 * so the reader must already know which subclass's CREATOR to call. Other writes its string, and
 * every singleton writes one int that its creator reads and discards before returning the
 * singleton itself. The empty companion lets PaymentStatuses.kt attach lookup functions to
 * PaymentStatus.
 */
package basket

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentStatus : Parcelable {

    /**
     * This is the status string each case carries: fixed for every singleton, free-form for Other.
     * Other("paid") does not equal Paid, because they are different classes.
     */
    abstract val value: String

    /**
     * Shared by all cases; 0 means no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Carries any status string outside the fixed set; its parcel holds only that string.
     */
    data class Other(override val value: String) : PaymentStatus() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // No case tag is written, so the reader must already know to use Other.CREATOR.
            out.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = OtherStatusCreator()
        }

        private class OtherStatusCreator : Parcelable.Creator<Other> {
            override fun createFromParcel(parcel: Parcel): Other? {
                // Throws if the string read is null; writeToParcel never writes null because value
                // is non-null.
                val name = parcel.readString()!!
                return Other(name)
            }

            override fun newArray(size: Int): Array<Other?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton case; as a data object it gets a toString of its name, and equality by type.
     */
    data object Empty : PaymentStatus() {
        override val value = "empty"

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one int that createFromParcel reads back and drops. The pair keeps the parcel
            // position consistent for whatever follows, so both sides must change together.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = EmptyStatusCreator()

        private class EmptyStatusCreator : Parcelable.Creator<Empty> {

            override fun createFromParcel(parcel: Parcel): Empty? {
                @Suppress("UNUSED_VARIABLE")
                val unused = parcel.readInt()
                return Empty
            }

            override fun newArray(size: Int): Array<Empty?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same parcel layout as Empty: one int written, then read and discarded. Only value
     * and the returned instance differ.
     */
    data object Waiting : PaymentStatus() {
        override val value = "waiting"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Waiting> = WaitingStatusCreator()

        private class WaitingStatusCreator : Parcelable.Creator<Waiting> {

            override fun createFromParcel(parcel: Parcel): Waiting? {
                @Suppress("UNUSED_VARIABLE")
                val unused = parcel.readInt()
                return Waiting
            }

            override fun newArray(size: Int): Array<Waiting?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning the same Paid instance means a parcelled round trip still compares equal by ===
     * and matches when-branches.
     */
    data object Paid : PaymentStatus() {
        override val value = "paid"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Paid> = PaidStatusCreator()

        private class PaidStatusCreator : Parcelable.Creator<Paid> {

            override fun createFromParcel(parcel: Parcel): Paid? {
                @Suppress("UNUSED_VARIABLE")
                val unused = parcel.readInt()
                return Paid
            }

            override fun newArray(size: Int): Array<Paid?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The value is camelCase, and findByValue compares it exactly, so "failedtopay" finds nothing.
     */
    data object FailedToPay : PaymentStatus() {
        override val value = "failedToPay"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FailedToPay> = FailedToPayStatusCreator()

        private class FailedToPayStatusCreator : Parcelable.Creator<FailedToPay> {

            override fun createFromParcel(parcel: Parcel): FailedToPay? {
                @Suppress("UNUSED_VARIABLE")
                val unused = parcel.readInt()
                return FailedToPay
            }

            override fun newArray(size: Int): Array<FailedToPay?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Declared before Pending here but listed after Cancelled in getAll. The order has no effect
     * on findByValue, because every fixed value is distinct.
     */
    data object ChargeBacked : PaymentStatus() {
        override val value = "chargeBacked"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChargeBacked> = ChargeBackedStatusCreator()

        private class ChargeBackedStatusCreator : Parcelable.Creator<ChargeBacked> {

            override fun createFromParcel(parcel: Parcel): ChargeBacked? {
                @Suppress("UNUSED_VARIABLE")
                val unused = parcel.readInt()
                return ChargeBacked
            }

            override fun newArray(size: Int): Array<ChargeBacked?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Pending : PaymentStatus() {
        override val value = "pending"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Pending> = PendingStatusCreator()

        private class PendingStatusCreator : Parcelable.Creator<Pending> {

            override fun createFromParcel(parcel: Parcel): Pending? {
                @Suppress("UNUSED_VARIABLE")
                val unused = parcel.readInt()
                return Pending
            }

            override fun newArray(size: Int): Array<Pending?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcels like the other singletons; only the value string and the instance returned on read
     * change.
     */
    data object Cancelled : PaymentStatus() {
        override val value = "cancelled"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cancelled> = CancelledStatusCreator()

        private class CancelledStatusCreator : Parcelable.Creator<Cancelled> {

            override fun createFromParcel(parcel: Parcel): Cancelled? {
                @Suppress("UNUSED_VARIABLE")
                val unused = parcel.readInt()
                return Cancelled
            }

            override fun newArray(size: Int): Array<Cancelled?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Refunded : PaymentStatus() {
        override val value = "refunded"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Refunded> = RefundedStatusCreator()

        private class RefundedStatusCreator : Parcelable.Creator<Refunded> {

            override fun createFromParcel(parcel: Parcel): Refunded? {
                @Suppress("UNUSED_VARIABLE")
                val unused = parcel.readInt()
                return Refunded
            }

            override fun newArray(size: Int): Array<Refunded?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is the last fixed case, and it is also the last entry in getAll.
     */
    data object PayLater : PaymentStatus() {
        override val value = "payLater"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PayLater> = PayLaterStatusCreator()

        private class PayLaterStatusCreator : Parcelable.Creator<PayLater> {

            override fun createFromParcel(parcel: Parcel): PayLater? {
                @Suppress("UNUSED_VARIABLE")
                val unused = parcel.readInt()
                return PayLater
            }

            override fun newArray(size: Int): Array<PayLater?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Declared empty so that extension functions such as getAll and findByValue can be called as
     * PaymentStatus.getAll().
     */
    companion object
}
