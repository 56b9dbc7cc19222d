/*
 * Draws icons in Compose from several kinds of source. A caller passes either a vector provider
 * with a button style, or a bridge icon. toIconProvider sorts a bridge icon into a painter, a
 * Lottie resource or an image vector, and drawIconProvider sizes it and picks the matching
 * renderer. drawIconButton places the icon in a 40 dp filled, clipped box and draws monochrome
 * icons under a dark colour scheme.
 */
package app.theme4

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bridge.TypedBridge
import coreicons.MonochromeIcon
import dimens.toDp
import layout.BoxWithAlignment
import layout.UiModifier
import lottie.Lottie
import modifiers.chainModifier
import modifiers.toModifier
import app.ui.icons.ComposeIconProvider
import app.theme2.AppTheme
import app.theme2.CompositionLocals
import unified.UnifiedResource
import vectoricons.IconProvider

/**
 * Sizes the icon to the container size and builds the vector from the style's content and
 * container colours, so the colours come from the vector and not from a tint.
 */
@Composable
fun drawIcon(
    icon: IconProvider,
    size: ContainerSize,
    color: ButtonStyle,
    contentDescription: String? = null,
    modifier: LayoutModifier2 = LayoutModifier2.DefaultModifier,
) {
    // Cached per container size and modifier so the modifier chain is not rebuilt on every recomposition.
    val iconModifier = remember(size.size, modifier) { modifier.toModifier().size(size.size) }
    // Leaving the tint unspecified makes the Icon draw the vector's own colours unchanged instead
    // of recolouring the whole image with one colour.
    androidx.compose.material3.Icon(
        modifier = iconModifier,
        imageVector = icon.imageVector(color.contentColor(), color.containerColor()),
        contentDescription = contentDescription,
        tint = androidx.compose.ui.graphics.Color.Unspecified
    )
}
/**
 * Draws a bridge icon centred in a 40 dp box that is filled with the theme's container surface and
 * clipped to the container shape, with the caller's modifier chained after them.
 */
@Composable
fun drawIconButton(
    icon: TypedBridge,
    size: IconSize = IconSize.XxLarge40Size,
    contentDescription: String? = null,
    modifier: LayoutModifier2 = LayoutModifier2.DefaultModifier,
) {
    // Monochrome icons are drawn under a dark colour scheme; every other icon keeps the
    // surrounding theme.
    drawContainer(icon is MonochromeIcon) {
        BoxWithAlignment(
            UiModifier
                .clip(
                    UiModifier.background(
                        UiModifier.size(UiModifier, 40.dp),
                        CompositionLocals.theme.surfaces().container(),
                        CompositionLocals.shapeSet.containerShape()
                    ),
                    CompositionLocals.shapeSet.containerShape()
                )
                .chainModifier(modifier.toModifier()),
            Alignment.Center,
        ) {
            // The requested size goes only to the icon, so the box stays 40 dp whatever IconSize
            // is passed; ContentColor.UnspecifiedColor is passed as the tint source.
            drawIconWithSize(icon, ButtonStyle2.IconSizeValue(size.size), ContentColor.UnspecifiedColor, contentDescription)
        }
    }
}

/**
 * Because this is not restartable, it has no recomposition scope of its own and recomposes with
 * its caller, choosing the branch again on each call.
 */
@Composable
@NonRestartableComposable
private fun drawContainer(
    isMonochrome: Boolean,
    content: @Composable () -> Unit
) {
    if (isMonochrome) {
        AppTheme.themeSlots(
            colors = AppTheme.lightOrDarkColors(
                useDarkTheme = true,
            ),
            content = content,
        )
    } else {
        content()
    }
}

/**
 * Maps the bridge icon to one of the three MainApi kinds, then hands it to drawIconProvider with
 * the given size, colour and modifier.
 */
@Composable
fun drawIconWithSize(
    icon: TypedBridge,
    size: ButtonStyle2,
    color: ContentColor ,
    contentDescription: String? = null,
    modifier: LayoutModifier2 = LayoutModifier2.DefaultModifier,
) {
    icon.toIconProvider().drawIconProvider(size, color, contentDescription, modifier)
}

@Composable
private fun MainApi.drawIconProvider(
    size: ButtonStyle2,
    color: ContentColor,
    contentDescription: String? = null,
    modifier: LayoutModifier2 = LayoutModifier2.DefaultModifier,
) {
    // IconSizeDp holds a text unit, so it is converted to Dp first; every other size gives its Dp
    // directly.
    val dpSize = if (size is ButtonStyle2.IconSizeDp) size.textUnit().toDp() else size.dp()
    val iconModifier = remember(dpSize, modifier) {
        // With Dp.Unspecified no size is applied, so the icon is sized by itself or the caller's
        // modifier. The result is remembered per size and modifier.
        if (dpSize != Dp.Unspecified) modifier.size(modifier, dpSize).toModifier() else modifier.toModifier()
    }
    // Vector and painter icons are tinted with color.resolve(); Lottie resources are drawn without
    // a tint.
    when (this) {
        is MainApi.VectorIconProvider -> {
            androidx.compose.material3.Icon(
                modifier = iconModifier,
                imageVector = imageVector(),
                contentDescription = contentDescription,
                tint = color.resolve()
            )
        }
        is MainApi.PainterIconProvider -> {
            androidx.compose.material3.Icon(
                modifier = iconModifier,
                painter = painter(),
                contentDescription = contentDescription,
                tint = color.resolve()
            )
        }
        is MainApi.ResourceIconProvider -> {
            Lottie(
                resource = resource(),
                modifier = iconModifier,
                contentDescription = contentDescription
            )
        }
    }
}

@Composable
@NonRestartableComposable
private fun TypedBridge.toIconProvider(): MainApi {
    // Order matters: an object that is both a ComposeIconProvider and a UnifiedResource becomes a
    // painter, and anything that is neither is treated as a vector icon.
    return when (this) {
        is ComposeIconProvider -> MainApi.PainterIconProvider(painter())
        is UnifiedResource -> MainApi.ResourceIconProvider(resolve())
        else -> MainApi.VectorIconProvider(imageVector())
    }
}
