/*
 * Carries a legal section title with its list of texts. The list is parcelled as a count followed
 * by each element, and the creator reads it back in the same order.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable

data class OfferDetailsOwnerLegal(
    val title: String,
    val texts: List<OfferDetailsOwnerLegalText>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The size goes first so that createFromParcel knows how many nested texts to read. An
        // empty list writes just 0.
        out.writeInt(texts.size)
        texts.forEach { text ->
            text.writeToParcel(out, flags)
        }
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsOwnerLegal> = OfferDetailsOwnerLegalCreator()
    }

    class OfferDetailsOwnerLegalCreator : Parcelable.Creator<OfferDetailsOwnerLegal> {
        override fun createFromParcel(parcel: Parcel): OfferDetailsOwnerLegal {
            val title = parcel.readString()!!

            val textsSize = parcel.readInt()
            // Presizes the list to the count that was read. Each element is rebuilt by
            // OfferDetailsOwnerLegalText's creator, which consumes the bytes its writeToParcel
            // produced.
            val texts = ArrayList<OfferDetailsOwnerLegalText>(textsSize)
            repeat(textsSize) {
                texts.add(OfferDetailsOwnerLegalText.CREATOR.createFromParcel(parcel))
            }

            return OfferDetailsOwnerLegal(
                title,
                texts
            )
        }

        override fun newArray(size: Int): Array<OfferDetailsOwnerLegal?> = arrayOfNulls(size)
    }
}
