/*
 * Single-valued toCenter search parameter that holds an Int amount and is validated with
 * DurationOptions. Its value is the plain decimal string, so 15 gives "15", and parceling writes
 * and reads one int.
 */
package route.param

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class ToCenterParam(
    private val amount: Int,
) : SearchParameterBase() {

    /**
     * A new descriptor is built on every access.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    override val value: String get() = amount.toString()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // ToCenterParamCreator reads exactly one int back, so this write and that read must change
        // together.
        out.writeInt(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToCenterParam> = ToCenterParamCreator()

        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor(
                "toCenter",
                SearchParameterType.SINGLE,
                DurationOptions,
            )
        }
    }

    class ToCenterParamCreator : Parcelable.Creator<ToCenterParam> {
        override fun createFromParcel(parcel: Parcel) = ToCenterParam(
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<ToCenterParam?> = arrayOfNulls(size)
    }
}
