/*
 * Bundles nullable booking details, payment info, price details, a completion flag and agb into
 * one model; Gson fills agb from the JSON key AGB.
 */
package com.teldevo.shared.common.model.price

import com.teldevo.shared.common.model.PaymentInfo
import com.google.gson.annotations.SerializedName as AnalyticsSerialName

data class PriceDetailContent(
    val bookingDetails: BookingDetails?,
    val paymentType: PaymentInfo?,
    val priceDetails: PriceDetails?,
    val completed: Boolean?,
    @field:AnalyticsSerialName("AGB") val agb: BookingOfferAgb?
)
