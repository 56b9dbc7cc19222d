/*
 * Holds the outcome of saving a booking, with the transaction id, an optional payment and order,
 * and the descriptor of the request that produced it. It writes itself to a Parcel and reads
 * itself back by hand. Nullable payment and order are each preceded by an int flag, 0 for absent
 * and 1 for present, and the creator must read fields in exactly the order writeToParcel writes
 * them.
 */
package app.checkout5

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CheckoutSave(
    val basketTransactionId: String?,
    val payment: CheckoutSavePayment?,
    val order: CheckoutSaveOrder?,
    val descriptor: CheckoutSaveDescriptor
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(basketTransactionId)
        // The flag keeps the reader in step, because without it the creator could not tell whether
        // payment data follows.
        when {
            payment == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                payment.writeToParcel(out, flags)
            }
        }
        when {
            order == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                order.writeToParcel(out, flags)
            }
        }
        // Descriptor is written last and unconditionally, since it is non-null.
        descriptor.writeToParcel(out, flags)
    }

    class CheckoutSaveCreator : Parcelable.Creator<CheckoutSave> {
        /**
         * Reads fields in write order, and any flag other than 0 is treated as present.
         */
        override fun createFromParcel(parcel: Parcel): CheckoutSave {
            return CheckoutSave(
                basketTransactionId = parcel.readString(),
                payment = when {
                    parcel.readInt() == 0 -> null
                    else -> parcelableCreator<CheckoutSavePayment>().createFromParcel(parcel)
                },
                order = when {
                    parcel.readInt() == 0 -> null
                    else -> parcelableCreator<CheckoutSaveOrder>().createFromParcel(parcel)
                },
                descriptor = CheckoutSaveDescriptor.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<CheckoutSave>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutSave> = CheckoutSaveCreator()
    }
}
