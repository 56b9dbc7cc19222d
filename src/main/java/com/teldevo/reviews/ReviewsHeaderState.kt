/*
 * Lists the header variants the reviews screen can show: nothing, provider information, or tooltip
 * text.
 */
package com.teldevo.reviews

sealed class ReviewsHeaderState {
    data object None : ReviewsHeaderState()

    data class ProviderInfo(
        val header: String,
        val name: String
    ) : ReviewsHeaderState()

    data class Tooltip(val text: String) : ReviewsHeaderState()
}
