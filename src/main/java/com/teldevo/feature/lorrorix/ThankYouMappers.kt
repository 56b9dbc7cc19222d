/*
 * Mappers for the thank-you screen: booking details with offer to a calendar event, support
 * contacts to a support info object, and a booking action narrowed to the details-with-offer case.
 */
package com.teldevo.feature.lorrorix

import app.booking.nav.BookingAction
import app.booking.nav.BookingAction.DetailsWithOffer
import app.mapping.toLatLon
import app.context.toLocalDate
import com.teldevo.shared.common.model.CalendarEvent
import com.teldevo.shared.common.model.CustomerSupportInfo

/**
 * Accepts a null receiver, in which case dates, coordinates, trail and attributes are null and the
 * string fields are empty.
 */
internal fun DetailsWithOffer?.toCalendarEvent(): CalendarEvent =
    CalendarEvent(
        checkIn = this?.details?.checkIn?.toLocalDate(),
        checkOut = this?.details?.checkOut?.toLocalDate(),
        reservationId = this?.details?.bookingCode.orEmpty(),
        providerName = this?.details?.providerName.orEmpty(),
        locationName = this?.offer?.location?.label.orEmpty(),
        geoLocation = this?.offer?.location?.coordinates?.toLatLon(),
        locationTrail = this?.offer?.location?.trail?.offer,
        attributesTitle = this?.offer?.title?.attributes,
    )

internal fun LorroRixViewModel.CustomerSupport.toCustomerSupportInfo() =
    CustomerSupportInfo().apply {
        setProviderName(this@toCustomerSupportInfo.providerName)
        // Each contact kind is added only when present, in email, phone, fax order, each as a
        // single-value list.
        providerContacts?.email?.let { email ->
            addContact(CustomerSupportInfo.Contact("email", listOf(email)))
        }
        providerContacts?.phone?.let { phone ->
            addContact(CustomerSupportInfo.Contact("phone", listOf(phone)))
        }
        providerContacts?.fax?.let { fax ->
            addContact(CustomerSupportInfo.Contact("fax", listOf(fax)))
        }
    }

/**
 * Returns null for any action that is not DetailsWithOffer.
 */
internal fun BookingAction.asCheckoutItem() =
    this as? BookingAction.DetailsWithOffer
