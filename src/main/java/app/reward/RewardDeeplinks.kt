/*
 * Adds a rewardList factory returning the reward_list SdkIdentifier.
 */
package app.reward

import app.sdk.SdkIdentifier

fun SdkIdentifier.Companion.rewardList(): SdkIdentifier = SdkIdentifier("reward_list")
