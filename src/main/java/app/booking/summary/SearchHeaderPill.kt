package app.booking.summary

import app.design.icons.IconAsset

/**
 * Only text and onClick are required; other fields have defaults.
 */
data class CompositionSearchHeaderPill(
    val icon: IconAsset? = null,
    val text: String,
    val amount: Int = 0,
    val isSelected: Boolean = false,
    val onClick: () -> Unit,
)
