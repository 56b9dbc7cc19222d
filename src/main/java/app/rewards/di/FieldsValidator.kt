/*
 * True only if all eight user fields are non-null and non-empty.
 */
package app.rewards.di

import app.reward.RewardListUser

fun RewardListUser.allNotBlank() = listOf(
    email,
    firstName,
    lastName,
    address,
    zipCode,
    city,
    country,
    iban,
).all { !it.isNullOrEmpty() }
