/*
 * Holds provider content and two URLs for a booking offer, all nullable.
 */
package com.teldevo.shared.common.model.price

data class BookingOfferAgb(val providerContent: String?, val tourOperatorUrl: String?, val providerUrl: String?)
