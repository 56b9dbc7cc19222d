/*
 * Holds the style settings for a map marker popup in Dp units and turns them into pixel values for
 * drawing. A caller builds an instance with Factory.create inside composition, where any omitted
 * setting falls back to a themed default. The caller then calls rememberValues, also inside
 * composition, to get a Values record. MarkerPopupPainter reads that record outside Compose.
 */
package map.marker

import android.content.Context
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.icon.IconIds
import app.theme2.CompositionLocals
import app.theme5.AppFont
import app.ui.dpToPx
import app.ui.toPx
import app.ui3.ComponentSizes

/**
 * The constructor is private, so instances come only from Factory.create.
 */
data class MapMarkerPopupProperties private constructor(
    val colors: ErrorCodes,
    val font: AppFont,
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val tipHeight: Dp,
    val tipWidth: Dp,
    val cornerRadius: Dp,
    val wishListedHeartResId: Int,
    val wishListedHeartSize: Dp,
    val loadingIconResId: Int,
    val loadingIconSize: Dp,
    val unselectedBorderSize: Dp,
    val shadowSize: Dp,
) {
    companion object Factory {
        /**
         * Marked composable because the defaults, such as ErrorCodes.create() and the
         * CompositionLocals values, are resolved at the call site. Each argument left out takes
         * its themed default.
         */
        @Composable
        fun create(
            colors: ErrorCodes = ErrorCodes.create(),
            font: AppFont = CompositionLocals.fonts.labelFont,
            horizontalPadding: Dp = ComponentSizes.itemSpacing,
            verticalPadding: Dp = ComponentSizes.borderWidth,
            tipHeight: Dp = ComponentSizes.sectionSpacing,
            tipWidth: Dp = ComponentSizes.cornerRadius,
            cornerRadius: Dp = ComponentSizes.headerSpacing,
            wishListedHeartResId: Int = IconIds.ic_heart,
            wishListedHeartSize: Dp = CompositionLocals.spacing.iconSize,
            loadingIconResId: Int = IconIds.ic_dots,
            loadingIconSize: Dp = CompositionLocals.spacing.loadingIndicatorSize,
            unselectedBorderSize: Dp = CompositionLocals.spacing.strokeWidth,
            shadowSize: Dp = ComponentSizes.iconGap,
        ): MapMarkerPopupProperties {
            return MapMarkerPopupProperties(
                colors = colors,
                font = font,
                horizontalPadding = horizontalPadding,
                verticalPadding = verticalPadding,
                tipHeight = tipHeight,
                tipWidth = tipWidth,
                cornerRadius = cornerRadius,
                wishListedHeartResId = wishListedHeartResId,
                wishListedHeartSize = wishListedHeartSize,
                loadingIconResId = loadingIconResId,
                loadingIconSize = loadingIconSize,
                unselectedBorderSize = unselectedBorderSize,
                shadowSize = shadowSize,
            )
        }
    }

    /**
     * Reads LocalDensity and LocalContext, so it must be called from composition. It builds a new
     * Values on every call.
     */
    @Composable
    fun rememberValues(): Values {
        val density = LocalDensity.current
        val context = LocalContext.current
        return createValues(density, context)
    }

    /**
     * Each Dp field goes through dpToPx, and the font size and line height go through toPx, all
     * with the same density. The typeface is loaded from font.font.resId by Resources.getFont,
     * which throws if that resource is missing. Icon resource ids pass through unchanged.
     */
    private fun createValues(density: Density, context: Context): Values {
        return Values(
            colors = colors.colorValues(),
            typeface = context.resources.getFont(font.font.resId),
            fontSizePx = toPx(font.fontSize, density),
            lineHeightPx = toPx(font.lineHeight, density),
            horizontalPaddingPx = dpToPx(horizontalPadding, density),
            verticalPaddingPx = dpToPx(verticalPadding, density),
            tipHeightPx = dpToPx(tipHeight, density),
            tipWidthPx = dpToPx(tipWidth, density),
            cornerRadiusPx = dpToPx(cornerRadius, density),
            wishListedHeartResId = wishListedHeartResId,
            wishListedHeartSizePx = dpToPx(wishListedHeartSize, density),
            loadingIconResId = loadingIconResId,
            loadingIconSizePx = dpToPx(loadingIconSize, density),
            unselectedBorderSizePx = dpToPx(unselectedBorderSize, density),
            shadowSizePx = dpToPx(shadowSize, density),
        )
    }

    /**
     * Pixel counterpart of the properties: each Dp becomes a Px Float, the font becomes a Typeface
     * plus its sizes, and the icon ids are copied.
     */
    data class Values(
        val colors: ErrorCodes.ColorValues,
        val typeface: Typeface,
        val fontSizePx: Float,
        val lineHeightPx: Float,
        val horizontalPaddingPx: Float,
        val verticalPaddingPx: Float,
        val tipHeightPx: Float,
        val tipWidthPx: Float,
        val cornerRadiusPx: Float,
        val wishListedHeartResId: Int,
        val wishListedHeartSizePx: Float,
        val loadingIconResId: Int,
        val loadingIconSizePx: Float,
        val unselectedBorderSizePx: Float,
        val shadowSizePx: Float,
    )
}
