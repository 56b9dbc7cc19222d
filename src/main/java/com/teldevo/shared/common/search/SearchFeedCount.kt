/*
 * Pairs a display label with a number, such as a total offer count.
 */
package com.teldevo.shared.common.search

data class SearchFeedCount(
    val label: String,
    val value: Int
)
