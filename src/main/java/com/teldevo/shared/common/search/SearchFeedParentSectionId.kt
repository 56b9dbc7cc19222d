/*
 * Identifies a parent section by ID, with an optional index into its alternative searches.
 */
package com.teldevo.shared.common.search

data class SearchFeedParentSectionId(
    val sectionId: String,
    val alternativeSearchesIndex: Int?
)
