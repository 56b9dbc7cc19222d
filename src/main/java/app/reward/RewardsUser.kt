package app.reward

/**
 * The signed-in user whose rewards list is loaded; uref is the user id.
 */
data class RewardsUser(val uref: String)
