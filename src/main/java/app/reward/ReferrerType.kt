/*
 * The APP and WEB referrer types, each with a lowercase value used in referral URLs, parcelled by
 * enum name.
 */
package app.reward

import android.os.Parcel
import android.os.Parcelable

enum class ReferrerType(val value: String) : Parcelable {

    APP(value = "app"),
    WEB(value = "web");

    class ReferrerTypeCreator : Parcelable.Creator<ReferrerType> {
        override fun newArray(size: Int): Array<ReferrerType?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ReferrerType =
            valueOf(parcel.readString())
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name is written, not value, so valueOf can restore it.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferrerType> = ReferrerTypeCreator()
    }
}
