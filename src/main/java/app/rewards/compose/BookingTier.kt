package app.rewards.compose

/**
 * One voucher tier: the booking price from which it applies and the reward it gives, both
 * already formatted for display.
 */
data class BookingTier(
    val pricePoint: String,
    val valuePoint: String,
)
