/*
 * Display-ready legal rows, each with a string id and a localized title.
 */
package com.teldevo.feature.profile.legal

internal data class LegalScreenState(
    val items: List<Item>,
) {
    data class Item(
        val id: String,
        val title: String,
    )
}
