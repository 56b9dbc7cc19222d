/*
 * Holds the data for a header pill; only text and onClick have no default.
 */
package app.booking.summary

import bridge.TypedBridge as IconAsset

data class CompositionSearchHeaderPill(
    val icon: IconAsset? = null,
    val text: String,
    val amount: Int = 0,
    val isSelected: Boolean = false,
    val onClick: () -> Unit,
)
