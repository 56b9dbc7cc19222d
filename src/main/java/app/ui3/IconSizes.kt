package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Icon size tokens (the Kotlin form of IconSize.java): 24, 20, 16 and 12 dp, as the names say. */
enum class IconSize {
    XLarge24, Large20, Medium16, Small12;

    @Composable
    fun size(): Dp = when (this) {
        XLarge24 -> 24.dp
        Large20 -> 20.dp
        Medium16 -> 16.dp
        Small12 -> 12.dp
    }
}
