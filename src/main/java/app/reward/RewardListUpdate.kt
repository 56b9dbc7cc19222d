package app.reward

/**
 * One change of a rewards list, carrying the state after the change.
 */
data class RewardListUpdate(val state: RewardsState)
