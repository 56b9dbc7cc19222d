/*
 * Pairs a parsed paragraph with an optional title and parcels them with the paragraph first, so
 * the creator must read the Paragraph before the title string.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable
import app.data2.Paragraph

data class OfferDetailsOwnerLegalAdditionalInfo(
    val text: Paragraph,
    val title: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Paragraph is non-null, so it is written without a presence flag. The nullable title
        // relies on writeString, which stores null and lets readString return it.
        text.writeToParcel(out, flags)
        out.writeString(title)
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsOwnerLegalAdditionalInfo> =
            OfferDetailsOwnerLegalAdditionalInfoCreator()
    }

    class OfferDetailsOwnerLegalAdditionalInfoCreator :
        Parcelable.Creator<OfferDetailsOwnerLegalAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): OfferDetailsOwnerLegalAdditionalInfo {
            return OfferDetailsOwnerLegalAdditionalInfo(
                Paragraph.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OfferDetailsOwnerLegalAdditionalInfo?> =
            arrayOfNulls(size)
    }
}
