/*
 * Describes a room with its type, bed and property lists, an optional capacity and icon names, and
 * parcels them in a fixed order that the creator repeats.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable

data class OfferDetailsRoom(
    val type: String,
    val beds: List<String>,
    val properties: List<String>,
    val sleepingCapacity: String?,
    val icons: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // String lists use writeStringList so that createStringArrayList can read them back. The
        // list properties are non-null, which is why the reader asserts each result non-null.
        out.writeStringList(beds)
        out.writeStringList(properties)
        // sleepingCapacity may be null; writeString records that, and readString hands back null.
        out.writeString(sleepingCapacity)
        out.writeStringList(icons)
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsRoom> = OfferDetailsRoomCreator()
    }

    class OfferDetailsRoomCreator : Parcelable.Creator<OfferDetailsRoom> {
        override fun createFromParcel(parcel: Parcel): OfferDetailsRoom {
            return OfferDetailsRoom(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<OfferDetailsRoom?> = arrayOfNulls(size)
    }
}
