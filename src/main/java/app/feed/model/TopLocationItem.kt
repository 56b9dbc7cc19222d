/*
 * Chat item of topLocation type that pairs location details with search parameters.
 */
package app.feed.model

import app.chat.model.ChatItem
import app.chat.model.ChatItemType
import com.teldevo.shared.common.model.LocationDetails

data class TopLocationItem(
    val details: LocationDetails,
    val searchParams: Map<String, Any?>
) : ChatItem {

    /**
     * The search params become a single "location" entry that holds the location id.
     */
    constructor(locationDetails: LocationDetails) :
        this(locationDetails, mapOf("location" to locationDetails.locationId))

    override val id: Long
        get() = hashCode().toLong()

    override val type: ChatItemType
        get() = ChatItemType.topLocation()
}
