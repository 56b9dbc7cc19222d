/*
 * Carries an order id and an optional click id across a Parcel.
 */
package app.booking.nav

import android.os.Parcel
import android.os.Parcelable

data class LorroRixConfig(
    val orderId: String,
    val clickId: String?
): Parcelable {
    override fun describeContents(): Int  = 0

    /**
     * Writes orderId then clickId; createFromParcel reads them in that order and asserts orderId
     * is non-null, so a null there throws.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(clickId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorroRixConfig> = object : Parcelable.Creator<LorroRixConfig> {
            override fun createFromParcel(parcel: Parcel): LorroRixConfig =
                LorroRixConfig(parcel.readString()!!, parcel.readString())
            override fun newArray(size: Int): Array<LorroRixConfig?> = arrayOfNulls(size)
        }
    }
}
