package offer.details

import app.data.getCheckInTimeRange
import app.data.getCheckOutTimeRange
import app.json.JsonValue

/**
 * niceId and the three arrays are required. owner, address, times and description may be null.
 * Null or unparseable list entries are skipped by mapNotNull. checkInCheckOutTime is read once for
 * each range.
 */
fun JsonValue.parseOfferDetails(): OfferDetails {
    return OfferDetails(
            niceId = getChild("niceId").requireString(),
            owner = getChild("ownerInfo").parseOwnerDetails(),
            propertyAddress = getChild("propertyAddress").stringOrNull(),
            checkIn = getCheckInTimeRange(getChild("checkInCheckOutTime")),
            checkOut = getCheckOutTimeRange(getChild("checkInCheckOutTime")),
            description = getChild("description").parseDescription(),
            policies = getChild("policies").requireArray().value.mapNotNull { it.parsePolicy() },
            rooms = getChild("rooms").requireArray().value.mapNotNull { it.parseRoom() },
            infoGroups = getChild("infoGroups").requireArray().value.mapNotNull { it.parseInfoGroup() }
    )
}
