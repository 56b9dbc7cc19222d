/*
 * Gives fixed icon sizes of 16, 24, 20 and 40 dp, plus Custom for any Dp; size returns the value
 * passed to the constructor.
 */
package app.theme4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class IconSize(private val sizeDp: Dp) {
    data object Small : IconSize(16.dp)
    data object Medium : IconSize(24.dp)
    data object Large20 : IconSize(20.dp)
    data object XxLarge40 : IconSize(40.dp)

    /** Any other size, e.g. a button's icon size. */
    data class Custom(private val customSize: Dp) : IconSize(customSize);

    open val size: Dp get() = sizeDp
}
