/*
 * Holds one legal text description with optional additional info. The nested info is parcelled
 * behind a presence flag, which the creator reads before deciding whether to build it.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable

data class OfferDetailsOwnerLegalText(
    val description: String,
    val additionalInfo: OfferDetailsOwnerLegalAdditionalInfo?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        // Writes 0 for null, or 1 before the nested data. createFromParcel treats any non-zero
        // flag as present and then reads the nested object from the same position.
        if (additionalInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            additionalInfo.writeToParcel(out, flags)
        }
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsOwnerLegalText> =
            OfferDetailsOwnerLegalTextCreator()
    }

    class OfferDetailsOwnerLegalTextCreator : Parcelable.Creator<OfferDetailsOwnerLegalText> {
        override fun createFromParcel(parcel: Parcel): OfferDetailsOwnerLegalText {
            return OfferDetailsOwnerLegalText(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else OfferDetailsOwnerLegalAdditionalInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OfferDetailsOwnerLegalText?> =
            arrayOfNulls(size)
    }
}
