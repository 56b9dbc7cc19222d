/*
 * Holds an offer owner's profile fields and flattens them into an Android Parcel, so the object
 * can be passed between components and rebuilt field by field in the same order.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable
import app.data2.ImageSet

data class OfferDetailsOwnerInfo(
    val id: String,
    val name: String,
    val image: ImageSet?,
    val phone: String?,
    val responseTime: String?,
    val responseRate: String?,
    val registrationDate: String?,
    val languages: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The optional image gets an int flag in front of it, 0 for absent and 1 for present,
        // because its nested writeToParcel cannot encode null itself. The reader checks this flag
        // before it calls ImageSet's creator.
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        out.writeString(phone)
        out.writeString(responseTime)
        out.writeString(responseRate)
        out.writeString(registrationDate)
        out.writeString(languages)
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsOwnerInfo> = OfferDetailsOwnerInfoCreator()
    }

    class OfferDetailsOwnerInfoCreator : Parcelable.Creator<OfferDetailsOwnerInfo> {
        /**
         * Reads must follow writeToParcel's order exactly. id and name are asserted non-null
         * because they were written from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): OfferDetailsOwnerInfo =
            OfferDetailsOwnerInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ImageSet.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<OfferDetailsOwnerInfo?> = arrayOfNulls(size)
    }
}
