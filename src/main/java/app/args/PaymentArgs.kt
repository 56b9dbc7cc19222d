/*
 * Wraps a PriceBreakdown and an installments-shown flag in a Parcelable, writing and reading the
 * two fields in the same order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import app.booking.PriceBreakdown

interface PaymentArgs : RouteFactory<PaymentArgs.Arguments> {
    data class Arguments(
        val source: PriceBreakdown,
        val arePaymentInstallmentsShown: Boolean
    ) : Parcelable {
        /**
         * The Boolean travels as an int: any non-zero value reads as true, matching
         * writeToParcel's 1 for true and 0 for false; source is asserted non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Arguments::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(source, flags)
            parcel.writeInt(if (arePaymentInstallmentsShown) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel): Arguments {
                return Arguments(parcel)
            }

            override fun newArray(size: Int): Array<Arguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
