/*
 * Packs customer-support info, a language tag, a tracking-screen string and two display flags into
 * a Parcelable, written and read in the same order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.CustomerSupportInfo

interface SupportArgs : RouteFactory<SupportArgs.Arguments> {
    data class Arguments(
        val customerSupportInfo: CustomerSupportInfo,
        val languageTag: String,
        val trackingScreen: String,
        val isButtonEnabled: Boolean,
        val isBrandTitleEnabled: Boolean
    ) : Parcelable {

        /**
         * Both strings are asserted non-null, and each flag is read as an int where non-zero means
         * true; the order isButtonEnabled then isBrandTitleEnabled must match writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Arguments::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * with(parcel) lets the writes call Parcel methods directly, and the block evaluates to
         * Unit, which fits the override.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeParcelable(customerSupportInfo, flags)
            writeString(languageTag)
            writeString(trackingScreen)
            writeInt(if (isButtonEnabled) 1 else 0)
            writeInt(if (isBrandTitleEnabled) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Arguments?> {
            override fun createFromParcel(parcel: Parcel) = Arguments(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Arguments>(size)
        }
    }
}
