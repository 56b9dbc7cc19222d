/*
 * Wraps a payment type string as a single-valued search parameter named "paymentType" that can be
 * passed through a Parcel. writeToParcel stores only the string, and CREATOR rebuilds the object
 * from it. The descriptor is never written to the parcel; it is built again from the companion
 * whenever it is read.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DefaultOptions

class PaymentType2(
    private val type: String
) : SearchParameterBase() {

    override val value: String get() = type

    /**
     * Each read of this property creates a new descriptor object.
     */
    override val descriptor: SearchParameterDescriptor get() = createDescriptor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
    }

    class ParcelCreator : Parcelable.Creator<PaymentType2> {

        override fun createFromParcel(parcel: Parcel): PaymentType2 {
            // type is non-null, so writeToParcel never stores a null string for this read to
            // unwrap.
            return PaymentType2(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentType2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentType2> = ParcelCreator()

        fun createDescriptor() : SearchParameterDescriptor {
            return SearchParameterDescriptor("paymentType", SearchParameterType.SINGLE, DefaultOptions)
        }
    }
}
