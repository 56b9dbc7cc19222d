/*
 * Themed button composables. AppButton builds a Material Button from a ButtonStyle, which sets its
 * colours, border, padding and text style for the given SpacingSize, and can show a leading icon.
 * AppIconButton puts AppIcon inside a Material 3 IconButton.
 */
package app.ui3

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme4.IconSize
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import bridge.TypedBridge
import components.HtgSpacer
import theme.HtgTheme

/**
 * Plain alias of Modifier that marks which modifier AppIconButton expects.
 */
typealias IconButtonModifier = Modifier

/** A button in [style] at [size]: its colours, border, padding and text, with an optional leading [icon]. */
@Composable
fun AppButton(
    onClick: () -> Unit,
    text: String,
    style: ButtonStyle,
    icon: TypedBridge? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: SpacingSize = SpacingSize.Normal,
) {
    val colors = style.colors()
    // The content colour for the current enabled state is resolved once and used for both border
    // and text, so the two always match.
    val contentColor = colors.contentColor(enabled).value
    // A null elevation turns the button's shadow off.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = null,
        border = style.borderStroke(contentColor),
        colors = colors,
        contentPadding = style.contentPadding(size),
    ) {
        if (icon != null) {
            // The leading icon ignores size and always uses the medium icon size with the default
            // tint.
            AppIcon(icon, IconSize.Medium, IconTint.Default, null)
            HtgSpacer(width = HtgTheme.spacing.xxSmall)
        }
        Text(text, style = style.textStyle(size, contentColor).toTextStyle())
    }
}

/** An icon button: [icon] at [size] in [tint]. */
@Composable
fun AppIconButton(
    onClick: () -> Unit,
    modifier: IconButtonModifier = Modifier,
    size: IconSize,
    icon: TypedBridge,
    tint: IconTint,
    contentDescription: String?,
) {
    // Tint and size go only to the icon; the IconButton supplies the touch target and ripple.
    IconButton(onClick = onClick, modifier = modifier) {
        AppIcon(icon, size, tint, contentDescription)
    }
}
