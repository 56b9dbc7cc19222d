package app.orders2

import app.data2.parseDate
import app.json.JsonValue
import order.parseOrderEventType

/**
 * Every field is read through getRequiredChild; none has a default.
 */
fun JsonValue.parseOrderListItem() = OrderListItem(
    orderId = getRequiredChild("orderId").requireString(),
    providerBookingId = getRequiredChild("providerBookingId").requireString(),
    status = getRequiredChild("status").parseOrderEventType(),
    checkIn = getRequiredChild("checkIn").parseDate(),
    checkOut = getRequiredChild("checkOut").parseDate(),
)
