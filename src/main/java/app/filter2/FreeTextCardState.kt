package app.filter2

import app.collections.ActionCallback

/**
 * isLoading disables input and search, and hides the chips and disclaimer.
 */
data class FreeTextCardState(
    val inputText: String,
    val filters: ActionCallback<FreeTextFilter>,
    val disclaimer: String?,
    val isLoading: Boolean,
)
