/*
 * Maps each of the five button styles to a container color and a content color from the current
 * theme colors, both returned as Long. For every style, containerColor reads that color's value
 * and contentColor reads its onValue, so the two methods always return a matching pair.
 */
package app.theme4

import androidx.compose.runtime.Composable
import app.theme2.CompositionLocals

sealed class ButtonStyle {
    data object Primary : ButtonStyle()
    data object Accent : ButtonStyle()
    data object Warning : ButtonStyle()
    data object Success : ButtonStyle()
    data object Error : ButtonStyle()

    @Composable
    fun containerColor(): Long = when (this) {
        Primary -> CompositionLocals.colors.primary.value
        Accent  -> CompositionLocals.colors.accent.value
        Warning -> CompositionLocals.colors.warning.value
        Success -> CompositionLocals.colors.success.value
        Error   -> CompositionLocals.colors.error.value
    }

    @Composable
    fun contentColor(): Long = when (this) {
        Primary -> CompositionLocals.colors.primary.onValue
        Accent  -> CompositionLocals.colors.accent.onValue
        Warning -> CompositionLocals.colors.warning.onValue
        Success -> CompositionLocals.colors.success.onValue
        Error   -> CompositionLocals.colors.error.onValue
    }
}
