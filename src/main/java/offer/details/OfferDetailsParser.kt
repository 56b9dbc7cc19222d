/*
 * Builds an OfferDetails from the details JSON, handing each section to its own parser.
 */
package offer.details

import app.data2.getCheckInTimeRange
import app.data2.getCheckOutTimeRange
import app.json.JsonValue

/**
 * The require calls for niceId and the three arrays are not caught here, so their failure reaches
 * the caller, while list entries that parse to null are dropped by mapNotNull.
 */
fun JsonValue.parseOfferDetails(): OfferDetails {
    return OfferDetails(
            niceId = getChild("niceId").requireString(),
            owner = getChild("ownerInfo").parseOwnerDetails(),
            propertyAddress = getChild("propertyAddress").stringOrNull(),
            checkIn = getChild("checkInCheckOutTime").getCheckInTimeRange(),
            checkOut = getChild("checkInCheckOutTime").getCheckOutTimeRange(),
            description = getChild("description").parseDescription(),
            policies = getChild("policies").requireArray().asList().mapNotNull { it.parsePolicy() },
            rooms = getChild("rooms").requireArray().asList().mapNotNull { it.parseRoom() },
            infoGroups = getChild("infoGroups").requireArray().asList().mapNotNull { it.parseInfoGroup() }
    )
}
