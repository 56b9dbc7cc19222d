/*
 * Converts the JSON body of an order-details reply into an OrderDetails, reading every field from
 * content.order. Required strings go through requireString, and nested values are handed to shared
 * parsers for dates, guests, prices and status.
 */
package app.order.details

import app.data2.DateTimeParser
import app.data2.parseDate
import app.json.JsonValue
import app.location2.LocationId
import app.pricing.PricesMapper
import order.parseGuestData
import order.parseOrderEventType

object OrderDetailsMapper {

    fun parse(json: JsonValue): OrderDetails {
        val content = json.getChild("content")
        val orderDetails = content.getChild("order")

        val orderId = orderDetails.getChild("orderId").requireString()
        val offerId = orderDetails.getChild("offerId").stringOrNull()
        val locationId = LocationId(orderDetails.getChild("locationId").requireString())
        // mapNotNull drops any locationTrail entry that is not a string, rather than failing the
        // whole parse.
        val locationTrail = orderDetails.getChild("locationTrail").arrayOr().asList().mapNotNull {
            it.stringOrNull()
        }

        val checkInDate = orderDetails.getChild("checkIn").parseDate()
        val checkOutDate = orderDetails.getChild("checkOut").parseDate()
        val guestData = orderDetails.getChild("guest").parseGuestData()
        val priceDetails = PricesMapper.parsePrices(orderDetails.getChild("cost"))
        val providerBookingId = orderDetails.getChild("providerBookingId").requireString()
        val status = orderDetails.getChild("status").parseOrderEventType()
        // The creation date arrives as a space-separated timestamp with no zone. Replacing the
        // space with T and appending +00:00 reads it as UTC, so text shaped like yyyy-MM-dd
        // HH:mm:ss becomes yyyy-MM-ddTHH:mm:ss+00:00 before conversion to epoch milliseconds.
        val date = orderDetails.getChild("date").requireString()
            .trim()
            .replace(" ", "T")
            .let { "${it}+${"00"}:${"00"}" }
            .let { DateTimeParser().parseEpochMillis(it) }

        return OrderDetails(
            orderId = orderId,
            offerId = offerId,
            locationId = locationId,
            locationTrail = locationTrail,
            checkIn = checkInDate,
            checkOut = checkOutDate,
            guestData = guestData,
            priceDetails = priceDetails,
            providerBookingId = providerBookingId,
            status = status,
            createdAtInMs = date,
        )
    }
}
