/*
 * Converts an order JSON object into LorroRixDetails, handing dates, prices, payment and guest
 * data to shared parsers. Required fields use require calls, while optional ones fall back to
 * null, empty strings or defaults. Guest counts and provider contacts may be missing: a failed
 * guest parse is logged and becomes null instead of failing the whole order.
 */
package booking.thankyou

import app.data2.getCheckInTimeRange
import app.data2.getCheckOutTimeRange
import app.data2.parseDate
import app.json.JsonValue
import app.location2.LocationId
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.payment.parsePaymentDetails
import app.pricing.PricesMapper
import com.teldevo.data.models.orders.OrderGuests
import com.teldevo.sdk.model.json.JsonError
import order.parseGuestData

/**
 * All four counts are required; a missing one fails the whole OrderGuests parse.
 */
fun JsonValue.parseGuests(): OrderGuests = OrderGuests(
    adults = getChild("adults").requireInt(),
    babies = getChild("babies").requireInt(),
    children = getChild("children").requireInt(),
    pets = getChild("pets").requireInt()
)

/**
 * Returns null for a JSON null without logging. A JsonError from any count is logged at error
 * level and also yields null, while other exceptions still propagate.
 */
fun JsonValue.parseGuestsOrNull(): OrderGuests? =
    if (isNull()) {
        null
    } else {
        try {
            parseGuests()
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }

/**
 * checkInCheckOutTime is read twice, once for each range, and offerId uses unit_id whenever
 * offer_id gives null.
 */
fun JsonValue.parseOrderDetails(): LorroRixDetails =
    LorroRixDetails(
        orderId = getChild("order_id").requireString(),
        checkIn = getChild("checkin").parseDate(),
        checkOut = getChild("checkout").parseDate(),
        checkInTime = getChild("checkInCheckOutTime").getCheckInTimeRange(),
        checkOutTime = getChild("checkInCheckOutTime").getCheckOutTimeRange(),
        bookingCode = getChild("reservation_id").requireString(),
        providerName = getChild("providerName").stringOr(""),
        providerContacts = getChild("providerContacts").parseProviderContacts(),
        isBindingInquiry = getChild("isBindingInquiry").requireBoolean(),
        priceDetails = PricesMapper.parsePricesOrNull(getChild("cost")),
        paymentDetails = getChild("paymentType").parsePaymentDetails(emptyList()),
        offerId = getChild("offer_id").stringOrNull()
            ?: getChild("unit_id").stringOrNull(),
        // falls back to a fixed default location when the response has none
        locationId = LocationId(getChild("locationId").stringOr(LocationId("56a734605eeb5").value)),
        guestData = getChild("guest_data").parseGuestData(),
        guests = getChild("guests").parseGuestsOrNull(),
        paymentDataFrames = getChild("paymentDataFrames").parsePaymentDataFrames()
    )

/**
 * A non-array value gives an empty list, and an element's missing title or text falls back to
 * stringOr's default.
 */
fun JsonValue.parsePaymentDataFrames(): List<PaymentDataFrame> {
    return arrayOrNull()?.asList()?.map {
        PaymentDataFrame(
            title = it.getChild("title").stringOr(),
            text = it.getChild("text").stringOr()
        )
    } ?: emptyList()
}

/**
 * For example, an object with only provider set returns null, while one with only fax set keeps
 * all four fields.
 */
fun JsonValue.parseProviderContacts(): ProviderContacts? {
    return if (isNull()) {
        null
    } else {
        val provider = getChild("provider").stringOrNull()
        val email = getChild("email").stringOrNull()
        val phone = getChild("phone").stringOrNull()
        val fax = getChild("fax").stringOrNull()
        // contacts without any way to reach the provider are dropped
        if (email == null && phone == null && fax == null) {
            null
        } else
            ProviderContacts(
                provider,
                email,
                phone,
                fax
            )
    }
}
