package app.args

import android.os.Parcel
import android.os.Parcelable

interface OrderNavigation : NavArgs {

    data class Arguments @JvmOverloads constructor(
        val orderId: String,
        val source: OrderSource = OrderSource.UNKNOWN,
        val scrollTo: String? = null,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = object : Parcelable.Creator<Arguments> {
                override fun createFromParcel(parcel: Parcel) = Arguments(
                    parcel.readString()!!,
                    OrderSource.valueOf(parcel.readString()!!),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(orderId)
            // The parcel carries the constant name, not value. For example, FRONT_DOOR is written
            // as "FRONT_DOOR", not "frontdoor", so renaming a constant breaks reading but editing
            // value does not.
            dest.writeString(source.name)
            dest.writeString(scrollTo)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    enum class OrderSource(val value: String) {
        BOOKING("booking"),
        DEEPLINK("deeplink"),
        FRONT_DOOR("frontdoor"),
        UNKNOWN("unknown")
    }
}
