package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.theme2.CompositionLocals

/** Gap between repeated items (the Kotlin form of ContentWidth.java): Tight 4 dp, Wide 8 dp. */
enum class ContentWidth {
    Tight, Wide;

    @Composable
    fun width(): Dp = when (this) {
        Tight -> CompositionLocals.spacing.spacing09
        Wide -> CompositionLocals.spacing.spacing08
    }
}
