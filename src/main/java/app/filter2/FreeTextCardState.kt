/*
 * Immutable snapshot of everything FilterCard draws; a null disclaimer hides that text.
 */
package app.filter2

import kotlinx.collections.immutable.ImmutableList

data class FreeTextCardState(
    val inputText: String,
    val filters: ImmutableList<FreeTextFilter>,
    val disclaimer: String?,
    val isLoading: Boolean,
)
