/*
 * Describes a collapsing area whose height never changes: minimum and maximum both equal
 * collapsedHeight, and the collapsed fraction is fixed at 1. The object is its own nested scroll
 * connection and overrides none of that interface's callbacks.
 */
package app.ui3

import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp

class CollapsingNestedScrollState(val collapsedHeight: Dp) : CollapsingState, NestedScrollConnection {

    companion object {
        /**
         * Stores only collapsedHeight's raw float under the property's name, so restore must read
         * the same key and cast it back to Float.
         */
        val Saver = mapSaver (
            save = { it.run {
                mapOf(::collapsedHeight.name to collapsedHeight.value) }
            },
            restore = {
                CollapsingNestedScrollState(
                    collapsedHeight = Dp(it[CollapsingNestedScrollState::collapsedHeight.name] as Float)
                )
            }
        )
    }

    // The height is fixed, so the maximum height is the same as the minimum height.
    private val _maxHeight = minHeight
    override fun getMaxHeight(): Float = _maxHeight
    override fun getMinHeight(): Float = collapsedHeight.value

    override fun getCollapsedFraction(): Float = 1.0f
    override fun getNestedScrollConnection(): NestedScrollConnection = this
}
