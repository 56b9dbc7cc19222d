/*
 * Renders a themed button built on Material's Button that draws an optional gradient background,
 * leading and trailing icons, text, and a loading spinner. Button works out colors, shape, border,
 * minimum size and ripple from the ButtonStyle and SpacingSize, then hands the inner layout to
 * buttonContent. Inside, a Box stacks the gradient image under a Row, and the spinner is laid over
 * the icon-and-text row. While loading, the row fades to transparent but keeps its place, so the
 * button's size does not jump.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Button as AndroidxMaterialButton
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import theme.HtgTheme as AppTheme

import bridge.TypedBridge as IconAsset

import ui.gradients.GradientIcons

import app.ui.icon.AppIcon
import app.theme4.IconSize
import app.ui.icon.IconTint

import app.theme5.HtgFont as AppTextStyle

import layout.HtgBox as AppBox
import androidx.compose.ui.Modifier as AppModifier
import layout.AppRow
import components.HtgSpacer as AppSpacer
import components.HtgText as AppText


import app.ui.material.SimpleInteractionSource as NoOpInteractionSource

@Composable
private fun drawIcon(
    iconSize: Dp,
    icon: IconAsset
) {
    // Every icon uses the one size chosen for the spacing size, and passes IconTint.Inherit rather
    // than a color of its own.
    AppIcon(icon, IconSize.Custom(iconSize), IconTint.Inherit, null)
}

/**
 * Renders a styled button with a ripple theme and an optional gradient background.
 *
 * Provides [LocalRippleTheme] with ripple colors based on [ButtonStyle],
 * and sets [LocalMinimumInteractiveComponentEnforcement] to false.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Button(
    onClick: () -> Unit,
    text: String? = null,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Primary,
    spacingSize: SpacingSize = SpacingSize.Normal,
    icon: IconAsset? = null,
    trailingIcon: IconAsset? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    val colors = style.colors()
    // The enabled-dependent content color is read once and reused for the ripple, border, text
    // style and spinner, so they all follow the same state.
    val contentColor = colors.contentColor(enabled).value
    val rippleTheme = style.rippleTheme(contentColor)

    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleTheme,
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {
        val buttonShape = AppTheme.shapes.medium
        val minWidth = ButtonDefaults.MinWidth
        // Small buttons take their minimum height from the theme's xLarge spacing, and every other
        // size uses Material's default minimum height.
        val minHeight = if (spacingSize == SpacingSize.Small) AppTheme.spacing.xLarge else ButtonDefaults.MinHeight
        val interactionSource = rememberInteractionSource(loading)
        val shape: Shape = buttonShape
        // The Material button gets zero padding so the gradient image in buttonContent can fill
        // the whole button. The style's real padding goes on the inner Row instead.
        val contentPadding = PaddingValues(AppTheme.spacing.zero)
        // Disabled buttons have no border at all, not a dimmed one.
        val border = if (enabled) style.borderStroke(contentColor) else null
        val buttonModifier = modifier.defaultMinSize(minWidth, minHeight)
        // Clicks are ignored while the button is disabled or loading
        val click = remember(enabled, loading, onClick) {
            { if (enabled && !loading) onClick() }
        }
        AndroidxMaterialButton(
            onClick = click,
            modifier = buttonModifier,
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = null,
            shape = shape,
            border = border,
            colors = colors,
            contentPadding = contentPadding
        ) {
            // The minimum width and height are passed down again so the inner Row, and with it the
            // gradient Box, is at least as large as the button itself.
            buttonContent(
                text,
                style,
                style.textStyle(spacingSize, contentColor),
                icon,
                trailingIcon,
                minWidth,
                minHeight,
                style.contentPadding(spacingSize),
                contentColor,
                style.iconSize(spacingSize),
                enabled,
                loading,
                Modifier
            )
        }
    }
}

@Composable
private fun rememberInteractionSource(enabled: Boolean): MutableInteractionSource {
    // Button passes its loading flag here, so the first branch is taken while loading and the
    // MutableInteractionSource branch otherwise.
    return if (enabled) remember { NoOpInteractionSource() }
    else remember { MutableInteractionSource() }
}

@Composable
private fun buttonContent(
    text: String?,
    style: ButtonStyle,
    font: AppTextStyle,
    icon: IconAsset?,
    trailingIcon: IconAsset?,
    minWidth: Dp,
    minHeight: Dp,
    padding: PaddingValues,
    contentColor: Color,
    iconSize: Dp,
    enabled: Boolean,
    loading: Boolean,
    modifier: Modifier,
) {
    // Content wrapped in Box so the gradient can fill the full button area
    AppBox {
        if (enabled) {
            // The gradient is looked up only for enabled buttons. When its value is null, no image
            // is drawn and only the button colors show.
            val gradientImageVector = GradientIcons().rememberGradientBrush(style)
            gradientImageVector.value?.let { vector ->
                Image(
                    vector,
                    null,
                    AppModifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
        AppRow(
            modifier = with(AppModifier) {
                // The style's padding for the spacing size is applied inside the minimum size, and
                // the caller's modifier goes after both.
                AppModifier.defaultMinSize(minWidth, minHeight).padding(padding)
            }.then(modifier),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Centering in a Box puts the spinner on top of the icon-and-text row, so the spinner
            // takes that row's space instead of adding to it.
            AppBox(contentAlignment = Alignment.Center) {
                this@AppRow.AnimatedVisibility(
                    visible = loading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The spinner is as large as the icons, drawn in the content color with a 2.dp
                    // stroke.
                    CircularProgressIndicator(AppModifier.size(iconSize), contentColor, 2.dp)
                }
                // Icons and text fade out while loading
                AppRow(
                    modifier = with(AppModifier) {
                        // The row stays in layout at alpha 0 while loading, so the button keeps
                        // its width. The fade runs from 1 to 0 and back as loading changes.
                        AppModifier.graphicsLayer(
                            alpha = animateFloatAsState(if (loading) 0f else 1f).value
                        )
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A spacer is added only between an icon and non-empty text. For example,
                    // icon, "Save" and trailing icon give icon, spacer, text, spacer, trailing
                    // icon, while an icon with empty text gets no spacer.
                    if (icon != null) {
                        drawIcon(iconSize, icon)
                        if (!text.isNullOrEmpty()) {
                            AppSpacer(width = AppTheme.spacing.xxSmall)
                        }
                    }
                    if (!text.isNullOrEmpty()) {
                        drawText(text, font)
                    }
                    if (trailingIcon != null) {
                        if (!text.isNullOrEmpty()) {
                            AppSpacer(width = AppTheme.spacing.xxSmall)
                        }
                        drawIcon(iconSize, trailingIcon)
                    }
                }
            }
        }
    }
}

@Composable
private fun drawText(
    text: String,
    font: AppTextStyle,
) {
    // The text is centered, and its style comes from the font chosen for the spacing size and
    // content color.
    AppText(
        text,
        style = font.toTextStyle(),
        textAlign = TextAlign.Center
    )
}
