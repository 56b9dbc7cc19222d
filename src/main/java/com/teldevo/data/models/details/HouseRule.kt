/*
 * Pairs a house-rule label with a flag saying whether it is allowed.
 */
package com.teldevo.data.models.details

data class HouseRule(
    val label: String,
    val allowed: Boolean
)
