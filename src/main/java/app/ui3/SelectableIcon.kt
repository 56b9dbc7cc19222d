/*
 * Keeps a selected flag in Compose state and uses it to choose which icon and color pair to show.
 * Calling setSelected changes the flag, and composables that read currentIcon or currentColor then
 * recompose.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.theme4.ContentColor
import bridge.TypedBridge

class SelectableIcon(
    private val icon: TypedBridge<*>,
    private val selectedIcon: TypedBridge<*>,
    private val color: ContentColor,
    private val selectedColor: ContentColor,
    initialSelected: Boolean
) {
    /**
     * Reading value inside a composable subscribes that composable to later changes.
     */
    private val selected = mutableStateOf(initialSelected)

    @Composable
    fun currentIcon(): TypedBridge<*> = if (selected.value) selectedIcon else icon

    @Composable
    fun currentColor(): ContentColor = if (selected.value) selectedColor else color

    fun isSelected(): Boolean = selected.value

    fun setSelected(value: Boolean) {
        selected.value = value
    }
}
