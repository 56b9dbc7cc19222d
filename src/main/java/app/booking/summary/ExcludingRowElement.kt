/*
 * Holds a composable content block together with an integer exclusion priority.
 */
package app.booking.summary

import androidx.compose.runtime.Composable

data class ExcludingRowElement(
    val excludePriority: Int,
    val content: @Composable (() -> Unit),
)
