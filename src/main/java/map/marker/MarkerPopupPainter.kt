/*
 * Builds every Paint, dimension and icon bitmap needed to draw a map marker popup from one
 * resolved Values record, all at construction. Text and background paints are copied from base
 * paints, so they share font or shadow settings and differ only in color. Callers use the
 * dimensions and bitmaps directly and pick paints by marker type and enabled state.
 */
package map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.ui3.TabShape
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.MarkerType

class MarkerPopupPainter(popupProperties: MapMarkerPopupProperties.Values, context: Context) {
    val properties = popupProperties

    // Text metrics
    private val halfLeading = (popupProperties.lineHeightPx - popupProperties.fontSizePx) / 2f

    // Paints
    private val textPaint = Paint().apply {
        textSize = popupProperties.fontSizePx
        typeface = popupProperties.typeface
        isElegantTextHeight = true
    }

    // Paints - main text
    private val mainTextPaint = Paint(textPaint).apply { color = popupProperties.colors.mainTextColor }
    /**
     * Paint(textPaint) copies size, typeface and text-height flag, so the six text paints differ
     * only in color.
     */
    private val mainTextPaintDisabled = Paint(textPaint).apply {
        color =
            popupProperties.colors.mainTextDisabledColor
    }

    // Paints - alternative text
    private val alternativeTextPaint = Paint(textPaint).apply { color = popupProperties.colors.alternativeTextColor }
    private val alternativeTextPaintDisabled = Paint(textPaint).apply {
        color =
            popupProperties.colors.alternativeTextDisabledColor
    }

    // Paints - wish list text
    private val wishListTextPaint = Paint(textPaint).apply { color = popupProperties.colors.wishListTextColor }
    private val wishListTextPaintDisabled = Paint(textPaint).apply {
        color =
            popupProperties.colors.wishListTextDisabledColor
    }

    // Paints - shadow
    private val shadowPaint =
        Paint().apply {
            // The zero offsets make the blur spread evenly around the shape. Every background
            // paint below copies this paint, so each popup fill casts the shadow.
            setShadowLayer(
                popupProperties.shadowSizePx,
                0f,
                0f,
                popupProperties.colors.shadowColor
            )
        }
    private val mainBackgroundPaint = Paint(shadowPaint).apply { color = popupProperties.colors.mainBackgroundColor }
    private val mainBackgroundDisabledPaint =
        Paint(shadowPaint).apply { color = popupProperties.colors.mainBackgroundDisabledColor }
    private val alternativeBackgroundPaint =
        Paint(shadowPaint).apply { color = popupProperties.colors.alternativeBackgroundColor }
    private val alternativeBackgroundDisabledPaint =
        Paint(shadowPaint).apply {
            color =
                popupProperties.colors.alternativeBackgroundDisabledColor
        }
    private val wishListBackgroundPaint =
        Paint(shadowPaint).apply { color = popupProperties.colors.wishListBackgroundColor }
    private val wishListBackgroundDisabledPaint =
        Paint(shadowPaint).apply {
            color =
                popupProperties.colors.wishListBackgroundDisabledColor
        }

    // Paints - icon
    private val iconPaint = Paint().apply { color = popupProperties.colors.iconColor }
    /**
     * Drawing the ALPHA_8 bitmaps below with an icon paint fills the icon shape in that paint's
     * color.
     */
    private val iconDisabledPaint = Paint().apply { color = popupProperties.colors.iconDisabledColor }

    // Paints - border
    val borderPaint =
        Paint().apply {
            // This paint draws only the outline. It is public and shared, so changing it alters
            // every border this painter draws.
            style = Paint.Style.STROKE
            color = popupProperties.colors.borderColor
            strokeWidth = popupProperties.unselectedBorderSizePx
        }

    // Dimensions
    val tipInsets = TabShape()
    val textSize = textPaint.textSize
    /**
     * Body height is padding above and below plus one full line, because textSize + 2 *
     * halfLeading equals lineHeightPx. For example, padding 4, font 14 and line height 20 give
     * halfLeading 3 and contentTop 8 + 14 + 6 = 28.
     */
    val contentTop =
        popupProperties.verticalPaddingPx * 2f + textSize + halfLeading * 2f
    /**
     * Adds the tip below the body; with a tip of 8, the example gives 36.
     */
    val popupHeight = contentTop + popupProperties.tipHeightPx
    val doubleHorizontalPadding = popupProperties.horizontalPaddingPx * 2f
    val doubleCornerRadius = popupProperties.cornerRadiusPx * 2f
    private val heartSize = popupProperties.wishListedHeartSizePx
    /**
     * The !! throws NullPointerException if the id resolves to no drawable. The size is truncated
     * to whole pixels, so 12.7f gives a 12 by 12 bitmap.
     */
    val heartBitmap =
        ContextCompat.getDrawable(context, popupProperties.wishListedHeartResId)!!.toBitmap(
            heartSize.toInt(),
            heartSize.toInt(),
            Bitmap.Config.ALPHA_8,
        )
    /**
     * Equals contentTop / 2 - heartSize / 2, which puts the heart's center half a body height from
     * the left. With body 28 and heart 12, the offset is 8.
     */
    val heartOffsetX = (popupHeight - popupProperties.tipHeightPx) / 2f - heartSize / 2f
    val loadingIconBitmap =
        ContextCompat.getDrawable(context, popupProperties.loadingIconResId)!!.toBitmap(
            popupProperties.loadingIconSizePx.toInt(),
            popupProperties.loadingIconSizePx.toInt(),
            Bitmap.Config.ALPHA_8,
        )

    /**
     * The when has no else branch, so it must cover each MarkerType value, and a new value needs a
     * branch here. The same Paint instance comes back on every call, so changes a caller makes to
     * it persist.
     */
    fun getBackgroundPaint(
        markerType: MarkerType,
        enabled: Boolean,
    ): Paint {
        return when (markerType) {
            MarkerType.MAIN -> if (enabled) mainBackgroundPaint else mainBackgroundDisabledPaint
            MarkerType.ALTERNATIVE -> if (enabled) alternativeBackgroundPaint else alternativeBackgroundDisabledPaint
            MarkerType.WISH_LIST -> if (enabled) wishListBackgroundPaint else wishListBackgroundDisabledPaint
        }
    }

    fun getTextPaint(
        markerType: MarkerType,
        enabled: Boolean,
    ): Paint {
        return when (markerType) {
            MarkerType.MAIN -> if (enabled) mainTextPaint else mainTextPaintDisabled
            MarkerType.ALTERNATIVE -> if (enabled) alternativeTextPaint else alternativeTextPaintDisabled
            MarkerType.WISH_LIST -> if (enabled) wishListTextPaint else wishListTextPaintDisabled
        }
    }

    fun getIconPaint(enabled: Boolean): Paint {
        return if (enabled) iconPaint else iconDisabledPaint
    }
}
