/*
 * Groups a booking's payment and cancellation terms, their links and cancellation time frames;
 * every field is nullable.
 */
package com.teldevo.shared.common.model.price

import java.util.Date

data class BookingDetails(
    val paymentDetails: String?,
    val paymentDetailsUrl: String?,
    val cancellationDetails: String?,
    val cancellationDetailsUrl: String?,
    val cancellationFreeUntil: Date?,
    val cancellationTimeFrames: List<CancellationItem>?,
    val isBindingInquiry: Boolean?,
)
