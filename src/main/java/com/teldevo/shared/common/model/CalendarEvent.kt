/*
 * An immutable reservation record in which only reservationId and providerName are required and
 * the dates, location and attributes may be null.
 */
package com.teldevo.shared.common.model

import com.teldevo.shared.common.model.filters.LatLon
import java.time.LocalDate

data class CalendarEvent(
    val checkIn: LocalDate?,
    val checkOut: LocalDate?,
    val reservationId: String,
    val providerName: String,
    val locationName: String?,
    val geoLocation: LatLon?,
    val locationTrail: String?,
    val attributesTitle: String?,
)
