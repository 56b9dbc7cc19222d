/*
 * Collects sheet building blocks: a close-button row, a drag handle wrapping the Material 3 one,
 * and colors, shapes and sizes taken from the theme. Most values read composition locals, so they
 * must be accessed inside composition. The scrim color, the unspecified color and the zero insets
 * are fixed.
 */
package app.ui.layout

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.theme2.CompositionLocals
import bridge.resolve
import jd.createSource
import app.icons2.getCloseIcon
import app.ui3.DefaultButton
import app.theme4.ButtonStyle2
import app.ui.modifier.toModifier
import app.ui.material.tonalSurfaceColor

object SheetDefaults {
    @Composable
    fun DragHandleButton(onClick: () -> Unit) {
        HtgBox(
            modifier =
                Modifier.run {
                    // Padding is applied before fillMaxWidth, so the box spans the full width and
                    // the button sits inset inside it.
                    padding(CompositionLocals.getSpacing().closeButtonPadding).fillMaxWidth()
                },
        ) {
            // The close icon is built from the current typography through resolve and
            // createSource.
            DefaultButton(
                onClick,
                style = ButtonStyle2.IconOnly,
                icon =
                    getCloseIcon(createSource(resolve(CompositionLocals.getTypography()))),
            )
        }
    }

    @Composable
    fun DragHandle(
        modifier: Modifier = Modifier,
        width: Dp = DragHandleTokens.width,
        height: Dp = DragHandleTokens.height,
        shape: Shape = DragHandleTokens.shape,
        color: Color = DragHandleTokens.color,
    ) {
        // Only the modifier is converted. Size, shape and color pass straight to the Material 3
        // handle.
        BottomSheetDefaults.DragHandle(
            modifier = modifier.toModifier(),
            width = width,
            height = height,
            shape = shape,
            color = color,
        )
    }

    val Unspecified = Color.Unspecified

    @get:Composable
    val HandleColor
        get() = tonalSurfaceColor(CompositionLocals.getElevation().tonalElevation)

    /**
     * The corner radius reuses the tonal elevation value, the same value HandleColor uses for its
     * tint.
     */
    @get:Composable
    val CornerRadius
        get() = CompositionLocals.getElevation().tonalElevation

    /**
     * The scrim is black at half opacity whatever the theme.
     */
    val ScrimColor = Color.Black.copy(alpha = 0.5f)

    @get:Composable
    val handleShape
        get() = CompositionLocals.getShapeSet().sheetShape

    @get:Composable
    val Elevation
        get() = CompositionLocals.getSpacing().sheetSpacing

    /**
     * Insets of zero on every side.
     */
    val windowInsets = WindowInsets(0)
}
