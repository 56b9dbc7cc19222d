package app.booking.nav

/**
 * Emitted by a [ThankYouSource] when the booking details have been loaded.
 */
data class DetailsLoaded(val bookingAction: BookingAction)
