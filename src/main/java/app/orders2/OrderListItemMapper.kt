package app.orders2

import app.data2.parseDate
import app.json.JsonValue
import order.parseOrderEventType

/**
 * Every field is read through getChild and a require* or parse call; none has a default.
 */
fun JsonValue.parseOrderListItem() = OrderListItem(
    orderId = getChild("orderId").requireString(),
    providerBookingId = getChild("providerBookingId").requireString(),
    status = getChild("status").parseOrderEventType(),
    checkIn = getChild("checkIn").parseDate(),
    checkOut = getChild("checkOut").parseDate(),
)
