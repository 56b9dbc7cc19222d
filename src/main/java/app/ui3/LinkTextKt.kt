/*
 * Renders icon buttons whose background, tint and padding depend on the enabled state and the
 * elevation. IconButton passes its settings to MinimalIconButton, which builds a LayoutModifier4
 * chain and hosts the Material IconButton. IconButton's own content lambda picks the tint through
 * IconButtonTints and draws the TypedBridge icon. SelectableIconButton takes the current icon and
 * color from a SelectableIcon and delegates to IconButton. rememberSelectableIconState keeps one
 * SelectableIcon across recompositions and pushes the latest selected flag into it on every run.
 */
package app.ui3

import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.theme2.CompositionLocals
import bridge.TypedBridge
import app.theme4.ButtonStyle2
import app.theme4.ContentColor
import app.theme4.drawIconWithSize
import app.ui.modifier.toModifier

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: LayoutModifier4 = LayoutModifier4.Default,
    enabled: Boolean = true,
    elevation: ElevationStyle = ElevationStyle.Regular,
    style: ButtonStyle2 = ButtonStyle2.Default,
    icon: TypedBridge,
    contentColor: ContentColor = ContentColor.GrayExtraDark,
    contentDescription: String? = null
) {
    MinimalIconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        style = style
    ) {
        // The tint depends on both enabled and contentColor, so a disabled button is tinted
        // differently even when the caller passes a color.
        val color = IconButtonTints.rememberIconColor(enabled, contentColor).value
        icon.drawIconWithSize(
            style = style,
            color = color,
            contentDescription = contentDescription
        )
    }
}

/**
 * Modifiers are added in a fixed order: the tonal background (Floating only), then the state
 * background, then padding (Floating only). The chain becomes a Compose Modifier only when it is
 * handed to the Material button.
 */
@Composable
private fun MinimalIconButton(
    onClick: () -> Unit,
    modifier: LayoutModifier4 = LayoutModifier4.Default,
    enabled: Boolean = true,
    elevation: ElevationStyle = ElevationStyle.Regular,
    style: ButtonStyle2 = ButtonStyle2.Default,
    content: @Composable () -> Unit
) {
    // Lets the button be smaller than the minimum touch target size.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {
        var toModifier = modifier

        // Only Floating buttons get the raised tonal elevation, drawn in the same iconButton shape
        // as the background so the two outlines match.
        if (elevation == ElevationStyle.Floating) {
            toModifier = toModifier.setTonalBackground(
                modifier = toModifier,
                tonalElevation = CompositionLocals.elevations.raised,
                shape = CompositionLocals.shapes.iconButton
            )
        }

        // Every button gets this background, whose color IconButtonTints picks from enabled and
        // elevation.
        toModifier = LayoutModifier4.Default.background(
            modifier = toModifier,
            color = IconButtonTints.rememberTypeColor(enabled, elevation).value,
            shape = CompositionLocals.shapes.iconButton
        )

        // Padding is added after both backgrounds; a Floating button uses the theme's vertical
        // padding on every side.
        if (elevation == ElevationStyle.Floating) {
            toModifier = toModifier.paddingAll(
                modifier = toModifier,
                padding = floatingButtonPadding(),
            )
        }

        androidx.compose.material.IconButton(
            onClick = onClick,
            modifier = toModifier.toModifier(),
            enabled = enabled,
            content = content
        )
    }
}

/**
 * onClick is passed through unchanged and nothing here toggles selectableState, so the caller must
 * flip the state for the icon and color to change.
 */
@Composable
fun SelectableIconButton(
    onClick: () -> Unit,
    selectableState: SelectableIcon,
    modifier: LayoutModifier4 = LayoutModifier4.Default,
    enabled: Boolean = true,
    elevation: ElevationStyle = ElevationStyle.Regular,
    style: ButtonStyle2 = ButtonStyle2.Default,
    contentDescription: String? = null
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        style = style,
        icon = selectableState.currentIcon(),
        contentColor = selectableState.currentColor(),
        contentDescription = contentDescription
    )
}

/**
 * Returns the theme's vertical padding. It is used only as padding around
 * Floating buttons.
 */
@Composable
private fun floatingButtonPadding() = CompositionLocals.dimens.paddingVertical

/**
 * selected is not one of the remember keys. Changing it reuses the same SelectableIcon and only
 * calls setSelected, while changing any icon or color builds a new SelectableIcon. For example,
 * toggling selected from false to true keeps the instance, but passing a new color creates one
 * that starts with the current selected value.
 */
@Composable
fun rememberSelectableIconState(
    icon: TypedBridge,
    selectedIcon: TypedBridge,
    color: ContentColor = ContentColor.LocalContentColorAndAlpha,
    selectedColor: ContentColor = ContentColor.LocalContentColorAndAlpha,
    selected: Boolean = false
): SelectableIcon {
    return remember(
        icon,
        selectedIcon,
        color,
        selectedColor
    ) {
        SelectableIcon(
            icon = icon,
            selectedIcon = selectedIcon,
            color = color,
            selectedColor = selectedColor,
            selected = selected
        )
    }.also { it.setSelected(selected) }
}
