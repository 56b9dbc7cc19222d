/*
 * Pairs a location's display text with a flag for whether search filter bounds are set.
 */
package com.teldevo.shared.common.search

data class LocationLabel(
    val label: String,
    val hasSearchFilterBounds: Boolean
)
