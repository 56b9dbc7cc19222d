package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import theme.HtgTheme

/**
 * The appearance the user chose (or the remote default): always light, always dark, or following
 * the system's night mode. Stored and configured by name.
 *
 * Compose content also reads the design tokens under this name ([dimensions], [colors], [shapes]):
 * those of HtgTheme.
 */
enum class AppTheme {
    LIGHT,
    DARK,
    SYSTEM;

    companion object {
        val dimensions = Dimensions
        val colors = Colors
        val shapes = Shapes
    }

    object Dimensions {
        /** The gap between and around a column's items. */
        val spacing: Dp get() = HtgTheme.spacing.medium
    }

    object Colors {
        val background: Color
            @Composable @ReadOnlyComposable get() = HtgTheme.colors.background.primary
    }

    object Shapes {
        val container: Shape get() = HtgTheme.shapes.card
    }
}
