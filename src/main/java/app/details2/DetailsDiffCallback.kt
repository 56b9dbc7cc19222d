/*
 * Compares two lists of chat items for RecyclerView's DiffUtil. Rows match by id, and details rows
 * whose type codes agree are also compared by content. For those rows, getChangePayload returns a
 * DetailsChangePayload with one entry per changed part, so a bound view can refresh only those
 * parts.
 */
package app.details2

import androidx.recyclerview.widget.DiffUtil
import app.chat.model.ChatItem
import app.feed.model.DetailsItem
import java.util.Objects

class DetailsDiffCallback(
    private val oldItems: List<ChatItem>,
    private val newItems: List<ChatItem>,
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Loader rows never match, so DiffUtil removes and reinserts them instead of updating them
        // in place.
        if ((newItems[newItemPosition].type.isLoader()))
            return false
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Only details rows whose type code is unchanged are cast to DetailsItem. Any other pair
        // counts as unchanged when the ids match.
        return if (newItem.type.isDetails() && oldItem.type.code == newItem.type.code) {
            val oldDetailsItem = oldItem as DetailsItem
            val newDetailsItem = newItem as DetailsItem
            oldDetailsItem.isContentTheSame(newDetailsItem)
        } else {
            oldItem.id == newItem.id
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        val payload = DetailsChangePayload(mutableListOf())
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Several types can be added together: a new price plus new images gives PRICE_DETAILS and
        // GALLERY. OTHER is added whenever isContentTheSame fails, alongside any specific types.
        if (newItem.type.isDetails() && oldItem.type.code == newItem.type.code) {
            val oldDetailsItem = oldItem as DetailsItem
            val newDetailsItem = newItem as DetailsItem
            if (!oldDetailsItem.isContentTheSame(newDetailsItem))
                payload.addPayloadType(DetailsChangePayloadType.OTHER)
            if (oldDetailsItem.offerDetails?.infoGroups != newDetailsItem.offerDetails?.infoGroups)
                payload.addPayloadType(DetailsChangePayloadType.INFO_GROUPS)
            if (oldDetailsItem.offerDetails?.ownerInfo != newDetailsItem.offerDetails?.ownerInfo)
                payload.addPayloadType(DetailsChangePayloadType.OWNER_INFO)
            if (oldDetailsItem.offer.geoLocation != newDetailsItem.offer.geoLocation)
                payload.addPayloadType(DetailsChangePayloadType.GEO_LOCATION)
            // deepEquals compares arrays by their elements. A wishlist toggle also maps to
            // GALLERY, even when the images are equal.
            if (!Objects.deepEquals(oldDetailsItem.offer.images, newDetailsItem.offer.images)
                || oldDetailsItem.isAddedToWishlist != newDetailsItem.isAddedToWishlist
            )
                payload.addPayloadType(DetailsChangePayloadType.GALLERY)
            if (!Objects.deepEquals(oldDetailsItem.features, newDetailsItem.features))
                payload.addPayloadType(DetailsChangePayloadType.META_RATINGS)
            if (oldDetailsItem.priceInfo != newDetailsItem.priceInfo)
                payload.addPayloadType(DetailsChangePayloadType.PRICE_DETAILS)
        }
        // For rows that are not details rows, the payload stays empty.
        return payload
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }
}
