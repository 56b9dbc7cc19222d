/*
 * Pairs a label with a booking id, and the voucher screen lists these as its orders.
 */
package app.rewards.di

data class RewardOrder(
    val label: String,
    val bookingId: String
)
