/*
 * Holds one offer in a comparison together with its search index, search parameters, price info,
 * image, highlights and wishlist flag, and moves it through a Parcel by hand. writeToParcel writes
 * the fields in a fixed order and CREATOR.createFromParcel reads them back in exactly that order,
 * so any change to one must be mirrored in the other. Highlights go in as a count followed by each
 * element, and the two booleans go in as the ints 1 or 0.
 */
package comparison

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.search.SearchParams

data class ComparisonItem(
    val searchFeedIndex: SearchFeedIndex,
    val offerId: String,
    val offerPriceInfo: OfferPriceInfo?,
    val image: String?,
    val highlights: List<OfferCardDelegate.Highlights>,
    val offer: Offer,
    val isAddedToWishlist: Boolean,
    val searchParams: SearchParams,
    val isDiscountInfoVisible: Boolean = false,
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(searchFeedIndex, flags)
        dest.writeString(offerId)
        dest.writeParcelable(offerPriceInfo, flags)
        dest.writeString(image)
        // The count is written first so the reader knows how many Highlights records follow before
        // the offer.
        dest.writeInt(highlights.size)
        // Each highlight writes itself inline with no class header, so the reader must rebuild it
        // with the Highlights creator rather than readParcelable.
        highlights.forEach { it.writeToParcel(dest, flags) }
        dest.writeParcelable(offer, flags)
        // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (isAddedToWishlist) 1 else 0)
        dest.writeParcelable(searchParams, flags)
        dest.writeInt(if (isDiscountInfoVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ComparisonItem> {
            override fun createFromParcel(parcel: Parcel): ComparisonItem {
                // The non-null assertions throw NullPointerException if a required field reads
                // back as null, instead of building an item with a missing value.
                val searchFeedIndex: SearchFeedIndex = parcel.readParcelable(
                    ComparisonItem::class.java.classLoader
                )!!
                val offerId: String = parcel.readString()!!
                val offerPrice: OfferPriceInfo? = parcel.readParcelable(
                    ComparisonItem::class.java.classLoader
                )
                val image: String? = parcel.readString()
                val size: Int = parcel.readInt()
                // For example, a count of 3 makes the loop call the Highlights creator three times
                // in a row, consuming exactly the records written by the forEach.
                val highlights: MutableList<OfferCardDelegate.Highlights> = ArrayList(size)
                for (i in 0 until size) {
                    highlights.add(parcelableCreator<OfferCardDelegate.Highlights>().createFromParcel(parcel))
                }
                val offer: Offer = parcel.readParcelable(
                    ComparisonItem::class.java.classLoader
                )!!
                val isAddedToWishlist: Boolean = parcel.readInt() != 0
                val searchParams: SearchParams = parcel.readParcelable(
                    ComparisonItem::class.java.classLoader
                )!!

                val isDiscountInfoVisible: Boolean = parcel.readInt() != 0

                return ComparisonItem(
                    searchFeedIndex,
                    offerId,
                    offerPrice,
                    image,
                    highlights,
                    offer,
                    isAddedToWishlist,
                    searchParams,
                    isDiscountInfoVisible
                )
            }

            // Used by the platform to size arrays of items read from a parcel.
            override fun newArray(size: Int): Array<ComparisonItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
