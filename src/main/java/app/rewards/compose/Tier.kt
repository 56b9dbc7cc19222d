/*
 * Pairs a booking value with a reward, both held as plain strings.
 */
package app.rewards.compose

data class Tier(
    val bookingValue: String,
    val reward: String,
)
