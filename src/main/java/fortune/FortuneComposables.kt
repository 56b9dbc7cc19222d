/*
 * Holds composable preview lambdas that nest into each other. sizedBoxPreviewLambda pads a box
 * around sizedBoxPreview, which lays out buttonPreview in a column. centeredBoxPreview centres
 * boxPreview inside a square box. buttonPreview keeps a remembered selection, passes it to
 * spinWheelDefaults with three theme border colours, and offers four buttons that set it to one of
 * three items or back to null.
 */
package fortune

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import bridge.Refresh
import app.ui3.SizedSpacer
import app.ui3.StatusLabel
import app.ui3.StyledButton
import ui.graphics.toIcon
import ui.icon.HtgIcon
import ui.icon.IconColor
import ui.icon.IconStyle
import ui.image.toImageSource
import app.ui.layout.AnimatedColumnScope
import ui.layout.HtgBox
import ui.layout.HtgBoxScope
import ui.layout.HtgColumn
import ui.layout.HtgModifier
import app.theme2.CompositionLocals

object FortuneComposables {

    val boxPreview: @Composable HtgBoxScope.() -> Unit = {
        StatusLabel()
    }

    /**
     * Padding comes before aspectRatio in the modifier chain, and the status label from boxPreview
     * is centred inside.
     */
    val centeredBoxPreview: @Composable HtgBoxScope.() -> Unit = {
        HtgBox(
            modifier = HtgModifier.padding(top = CompositionLocals.spacing.large).aspectRatio(1f),
            alignment = Alignment.Center,
            content = boxPreview,
        )
    }

    val buttonPreview: @Composable AnimatedColumnScope.() -> Unit = {
        val items = listOf("Item 11232", "Item 2", "Item 3", "4", "6", "5")
        val colors = listOf(
            CompositionLocals.colors.palette.primary,
            CompositionLocals.colors.palette.secondary,
            CompositionLocals.colors.palette.tertiary,
        )
        var selectedItem: String? by remember { mutableStateOf<String?>(null) }
        spinWheelDefaults(
            items = items,
            selectedItem = selectedItem,
            onClick = { },
            onSelectedItemChanged = { },
            borderColors = colors
        )
        SizedSpacer(size = CompositionLocals.spacing.small)
        StyledButton(
            onClick = { selectedItem = "Item 3" },
            text = "Emit Item 3",
        )
        SizedSpacer(size = CompositionLocals.spacing.small)
        StyledButton(
            onClick = { selectedItem = "5" },
            text = "Emit 5",
        )
        SizedSpacer(size = CompositionLocals.spacing.small)
        StyledButton(
            onClick = { selectedItem = "Item 11232" },
            text = "Emit Item 11232",
        )
        SizedSpacer(size = CompositionLocals.spacing.small)
        StyledButton(
            onClick = { selectedItem = null },
            text = "reset",
        )
    }

    /**
     * Draws the theme's Refresh icon, plain and white.
     */
    val listPreview: @Composable HtgBoxScope.() -> Unit = {
        HtgIcon(
            icon = CompositionLocals.icons.Refresh.toImageSource().toIcon(),
            style = IconStyle.Plain,
            color = IconColor.White,
        )
    }

    /**
     * Referencing the later-declared sizedBoxPreview works because the reference is read only when
     * the lambda runs, after the object has finished initialising.
     */
    val sizedBoxPreviewLambda: @Composable () -> Unit = {
        HtgBox(
            modifier = HtgModifier.padding(50.dp),
            content = sizedBoxPreview,
        )
    }

    val sizedBoxPreview: @Composable HtgBoxScope.() -> Unit = {
        HtgColumn(content = buttonPreview)
    }
}
