/*
 * Chat item of popularLocation type whose location list is replaced in place.
 */
package app.feed.model

import app.chat.model.ChatItem
import app.chat.model.ChatItemType
import com.teldevo.shared.common.model.LocationDetails

data class PopularLocationItem(
    val locationDetails: MutableList<LocationDetails>
) : ChatItem {

    /**
     * Hashes the list contents, so the id changes after setLocationDetails.
     */
    override val id: Long
        get() = hashCode().toLong()

    override val type: ChatItemType
        get() = ChatItemType.popularLocation()

    /**
     * Clears and then adds; passing this item's own list leaves it empty.
     */
    fun setLocationDetails(locationDetails: List<LocationDetails>) {
        this.locationDetails.clear()
        this.locationDetails.addAll(locationDetails)
    }
}
